/*
 * Composable rows for a registration form: a nickname field, a gender picker, birthday and country
 * rows, a "post on moment" toggle and a register button, followed by previews. Each item takes its
 * size and padding from the caller's Modifier and draws its own light rounded background. The
 * nickname, gender and toggle items keep their own remembered state and report each change upward
 * through a callback. The birthday and country rows hold no state and only show the strings they
 * are given, with a placeholder when those are empty. The register button picks one of two
 * renderings from a boolean flag.
 */
package com.minevo.mobile.feature.login.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import com.minevo.mobile.R
import com.minevo.mobile.extend.CommonButton
import com.minevo.mobile.utils.isRtl

/**
 * Draws a label above an input row. The row holds a single-line text field, a placeholder and a
 * character counter. The field starts from defaultUserName. defaultText is shown only while the
 * field is empty, and onTextChange gets every edit that is accepted.
 */
@Composable
fun NicknameItem(
    modifier: Modifier = Modifier,
    defaultText: String = "",
    defaultUserName: String = "",
    onTextChange: (String) -> Unit = {}
) {
    Column(
        modifier
            .background(
                colorResource(R.color.color_fff6f6f6),
                RoundedCornerShape(35.dp)
            )
    ) {
        Text(
            text = stringResource(R.string.s_160_nickname),
            modifier = Modifier.padding(start = 24.dp, top = 10.dp),
            color = colorResource(R.color.color_333333), fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Box(
            Modifier
                .padding(start = 24.dp, top = 4.dp, end = 28.dp)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // A remember without keys reads defaultUserName only on the first composition. A later
            // change to that parameter does not reset the field while this item stays on screen.
            var inputFieldContentState by remember { mutableStateOf(defaultUserName) }

            BasicTextField(
                value = inputFieldContentState,
                onValueChange = {
                    // the nickname is limited to 15 characters
                    if (it.length <= 15) {
                        // An edit that would go past the limit is dropped whole rather than cut
                        // short, and the old text stays. For example, with 14 characters in the
                        // field, pasting "xyz" gives 17, so the edit is ignored. The length is
                        // Kotlin's String.length, which counts UTF-16 units, so one emoji can
                        // count as two.
                        inputFieldContentState = it
                        onTextChange(it)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 60.dp)
                    .align(Alignment.CenterStart),
                textStyle = TextStyle(
                    color = colorResource(R.color.color_333333),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                ),
                singleLine = true
            )
            // The placeholder shares the Box with the field and is drawn on top of it. It
            // disappears as soon as the first character is accepted.
            if (inputFieldContentState.isEmpty()) {
                Text(
                    text = defaultText,
                    color = colorResource(R.color.color_ff8b8b8b),
                    fontSize = 13.sp,
                )
            }
            // The counter is aligned to the end of the row, in the space kept free by the field's
            // 60dp end padding. With 7 characters it shows "7" in the accent colour and "/15" in
            // grey. With 0 characters both parts are grey.
            val length = inputFieldContentState.length
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = colorResource(if (length > 0) R.color.color_ff8837fe else R.color.color_CACACA)
                        )
                    ) {
                        append(length.toString())
                    }
                    withStyle(SpanStyle(color = colorResource(R.color.color_CACACA))) {
                        append("/15")
                    }
                },
                modifier = Modifier.align(Alignment.CenterEnd),
                color = colorResource(R.color.color_CACACA),
                fontSize = 13.sp,
            )
        }
    }

}

/**
 * Two equal-width boxes share the row. Code 1 is the male box and code 2 is the female box. Any
 * other starting value, such as 0, shows neither as selected until a tap.
 */
@Composable
fun GenderItem(
    modifier: Modifier = Modifier,
    gender: Int,
    onGenderChange: (Int) -> Unit = {}
) {
    // The state is seeded from gender only once, so the parent cannot change the selection later
    // by passing a new value.
    var genderState by remember { mutableStateOf(gender) }
    Row(modifier) {
        Box(
            Modifier
                .fillMaxHeight()
                .weight(1f)
                .background(
                    colorResource(R.color.color_fff6f6f6),
                    RoundedCornerShape(22.5.dp)
                )
                .clickable {
                    // Tapping the box that is already selected does nothing, so onGenderChange
                    // fires only when the selection actually changes.
                    if (genderState != 1) {
                        genderState = 1
                        onGenderChange(genderState)
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Row {
                Text(
                    text = stringResource(R.string.s_160_male),
                    color = colorResource(R.color.color_333333),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // The fixed 48dp gap sets the space between each label and its radio icon. Both
                // halves use the same spacing.
                Spacer(Modifier.width(48.dp))
                Image(
                    painter = painterResource(if (genderState == 1) R.drawable.ic_genber_selected else R.drawable.ic_genber_unselected),
                    contentDescription = "male",
                    Modifier.size(20.dp)
                )
            }
        }
        Spacer(Modifier.width(26.dp))
        Box(
            Modifier
                .fillMaxHeight()
                .weight(1f)
                .background(
                    colorResource(R.color.color_fff6f6f6),
                    RoundedCornerShape(22.5.dp)
                )
                .clickable {
                    if (genderState != 2) {
                        genderState = 2
                        onGenderChange(genderState)
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Row {
                Text(
                    text = stringResource(R.string.s_160_female),
                    color = colorResource(R.color.color_333333),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(Modifier.width(48.dp))
                Image(
                    painter = painterResource(if (genderState == 2) R.drawable.ic_genber_selected else R.drawable.ic_genber_unselected),
                    contentDescription = "female",
                    Modifier.size(20.dp)
                )
            }
        }
    }


}

/**
 * A stateless row with no click handler of its own, so any tap behaviour comes from the modifier
 * passed in. An empty dateTime shows a grey placeholder in normal weight. Any other value is shown
 * as given, dark and semibold.
 */
@Composable
fun BirthdayItem(
    modifier: Modifier = Modifier,
    dateTime: String = "",
) {
    ConstraintLayout(
        modifier
            .background(
                colorResource(R.color.color_fff6f6f6),
                RoundedCornerShape(35.dp)
            )
    ) {
        // Only the label's reference is kept in a variable, because the value text links its start
        // to the label's end. The value text and the arrow create their references inline, since
        // nothing links to them.
        val text = createRef()
        Text(
            text = stringResource(R.string.s_160_birthday),
            modifier = Modifier.constrainAs(text) {
                start.linkTo(parent.start, 24.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            color = colorResource(R.color.color_333333), fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // The text, colour and weight each test dateTime.isEmpty() on their own, so all three
        // switch together between the placeholder and the value styles.
        Text(
            text = if (dateTime.isEmpty()) stringResource(R.string.s_160_click_to_select_your_birthday) else dateTime,
            color = colorResource(if (dateTime.isEmpty()) R.color.color_ff8b8b8b else R.color.color_333333),
            fontSize = 13.sp,
            fontWeight = if (dateTime.isEmpty()) FontWeight.Normal else FontWeight.SemiBold,
            modifier = Modifier.constrainAs(createRef()) {
                start.linkTo(text.end, 16.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
        )
        // The arrow is pinned 22dp from the end and centred vertically, independent of how wide
        // the value text is.
        Image(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = "arrow", modifier = Modifier
                .constrainAs(createRef()) {
                    end.linkTo(parent.end, 22.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                // mirrored for right-to-left layouts
                .graphicsLayer(scaleX = if (isRtl()) -1f else 1f)
        )
    }

}

/**
 * Same layout as the birthday row, but the value is a flag image followed by the country name.
 * Both come straight from the parameters, with no state held here.
 */
@Composable
fun CountryItem(modifier: Modifier = Modifier, countryName: String, countryUrl: String) {
    ConstraintLayout(
        modifier
            .background(
                colorResource(R.color.color_fff6f6f6),
                RoundedCornerShape(35.dp)
            )
    ) {

        val text = createRef()
        Text(
            text = stringResource(R.string.s_160_country_),
            modifier = Modifier.constrainAs(text) {
                start.linkTo(parent.start, 24.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            color = colorResource(R.color.color_333333), fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )

        // The placeholder is used only when both strings are empty. If either one has content, the
        // flag row is shown. With a name and an empty URL, as in the preview, the flag slot keeps
        // its 27x18dp size beside the name.
        if (countryName.isEmpty() && countryUrl.isEmpty()) {
            Text(
                text = stringResource(R.string.s_160_click_to_select_your_location),
                color = colorResource(R.color.color_ff8b8b8b),
                fontSize = 13.sp,
                modifier = Modifier.constrainAs(createRef()) {
                    start.linkTo(text.end, 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            )
        } else {
            Row(
                modifier = Modifier.constrainAs(createRef()) {
                    start.linkTo(text.end, 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            ) {
                // Coil's AsyncImage loads the flag from countryUrl into a fixed 27 by 18dp box.
                // The fixed size keeps the name's position the same whether or not the image has
                // loaded.
                AsyncImage(
                    model = countryUrl,
                    contentDescription = "country",
                    modifier = Modifier.size(27.dp, 18.dp)
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = countryName,
                    fontSize = 13.sp,
                    color = colorResource(R.color.color_333333),
                    fontWeight = FontWeight.SemiBold,
                )
            }

        }
        Image(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = "arrow", modifier = Modifier
                .constrainAs(createRef()) {
                    end.linkTo(parent.end, 22.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                // mirrored for right-to-left layouts
                .graphicsLayer(scaleX = if (isRtl()) -1f else 1f)
        )
    }

}

/**
 * A checkbox-style toggle that starts selected and reuses the gender radio icons. The starting
 * true value is not reported to the caller. Each tap on the whole row flips the state and passes
 * the new value to onPostChange.
 */
@Composable
fun PostOnMomentItem(modifier: Modifier = Modifier, onPostChange: (Boolean) -> Unit = {}) {
    var selectState by remember { mutableStateOf(true) }
    Row(
        modifier = modifier.clickable(onClick = {
            selectState = !selectState
            onPostChange(selectState)
        }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(if (selectState) R.drawable.ic_genber_selected else R.drawable.ic_genber_unselected),
            contentDescription = "post on moment",
            Modifier.size(20.dp)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.s_160_post_on_moment),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            color = colorResource(R.color.color_5F4A6F),
        )
    }
}


/**
 * When clickable is true, it delegates to CommonButton with a literal label, a radius of 50 and a
 * font size of 18. When false, it draws a box in the disabled colour showing the localized label.
 */
@Composable
fun RegisterButtonItem(modifier: Modifier = Modifier, clickable: Boolean, onClick: () -> Unit = {}) {
    if (clickable) {
        CommonButton(
            modifier, "Register Now",
            onClick = {
                onClick()
            },
            radius = 50f,
            fontSize = 18
        )
    } else {
        // The disabled branch has no click modifier, so taps do nothing. The clip sets the rounded
        // shape before the background is painted.
        Box(
            modifier
                .clip(RoundedCornerShape(28.dp))
                .background(colorResource(R.color.common_button_disable_color)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.s_160_register_now),
                color = colorResource(R.color.color_DAB2FF),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * The previews set the width, height and padding themselves because the items do not size
 * themselves. Passing 1 here shows the male option as selected.
 */
@Preview(name = "genderItemPreview", showBackground = true)
@Composable
private fun GenderItemPreview() {
    GenderItem(
        Modifier
            .fillMaxWidth()
            .height(45.dp)
            .padding(horizontal = 20.dp),
        1
    )
}

/**
 * No defaultUserName is passed, so the field starts empty. This shows the placeholder and a grey
 * "0/15" counter.
 */
@Preview(name = "nicknameItemPreview", showBackground = true)
@Composable
private fun NicknameItemPreview() {
    NicknameItem(
        Modifier
            .fillMaxWidth()
            .height(70.dp)
            .padding(horizontal = 20.dp),
        defaultText = stringResource(R.string.s_160_enter_the_nickname)
    )
}

/**
 * This passes a name with an empty URL, so the row draws the flag branch rather than the
 * placeholder.
 */
@Preview(name = "countryItemPreview", showBackground = true)
@Composable
private fun CountryItemPreview() {
    CountryItem(
        Modifier
            .fillMaxWidth()
            .height(70.dp)
            .padding(horizontal = 20.dp), "China", ""
    )
}

/**
 * No dateTime is passed, so the row shows the grey "click to select" placeholder.
 */
@Preview(name = "birthdayItemPreview", showBackground = true)
@Composable
private fun BirthdayItemPreview() {
    BirthdayItem(
        Modifier
            .fillMaxWidth()
            .height(70.dp)
            .padding(horizontal = 20.dp)
    )
}
