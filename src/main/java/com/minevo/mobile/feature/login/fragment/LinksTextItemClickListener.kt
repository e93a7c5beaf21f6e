/*
 * Handles taps on annotated text by checking which string annotation tags sit at the tapped
 * character offset and opening the matching web page in CommonWebViewActivity.
 */
package com.minevo.mobile.feature.login.fragment

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import com.pelridor.xchat_core.UriProvider
import com.minevo.mobile.feature.web.CommonWebViewActivity

internal class LinksTextItemClickListener(
    private val annotatedText: AnnotatedString,
    private val userAgreement: String,
    private val context: Context,
    private val privacyPolicy: String
) : Function1<Int, Unit> {
    // Opens the page whose link annotation lies under the tapped offset.
    override fun invoke(offset: Int) {
        // Start and end are the same offset, so only annotations covering that point come back; a
        // tap on plain text gives an empty list and opens nothing.
        val annotations = annotatedText.getStringAnnotations(offset, offset)
        val userAgreementAnnotation = annotations.firstOrNull { it.tag == userAgreement }
        // The two checks are independent, so a span carrying both tags opens both pages, user
        // agreement first.
        if (userAgreementAnnotation != null) {
            CommonWebViewActivity.start(this.context, UriProvider.getUserAgreementUrl())
        }

        val privacyPolicyAnnotation = annotations.firstOrNull { it.tag == privacyPolicy }
        if (privacyPolicyAnnotation != null) {
            CommonWebViewActivity.start(this.context, UriProvider.getPrivacyPolicyUrl())
        }

    }
}
