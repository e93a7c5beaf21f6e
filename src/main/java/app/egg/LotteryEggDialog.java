/*
 * Shows a full-window result card for an egg draw. The card is built and bound in the constructor
 * and filled in later from a SignGift. setSignGift stores the gift and redraws at once, picking
 * the title, tips text, image and background visibility from the gift's type and ty values. Any
 * tap anywhere closes the card.
 */
package app.egg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.pelridor.xchat_core.SizeConstKt;
import com.pelridor.xchat_core.bean.SignGift;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.minevo.mobile.R;

public class LotteryEggDialog extends AppCompatDialog implements View.OnClickListener
{

    private TextView     titleTextView;
    private TextView     tipsTextView;
    private ImageView    giftBgImage;
    private ImageView    giftImage;
    private Context      context;

    /**
     * Null until setSignGift is called, and refreshView does nothing while it is null.
     */
    private SignGift     signGift;

    public LotteryEggDialog(Context context)
    {
        super(context, R.style.mateDialogStyle);
        initView(context);
    }

    private void initView(Context context)
    {
        this.context = context;
        setContentView(R.layout.dialog_lotter_egg_info);
        // root_layout covers the whole window and receives every tap.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        titleTextView = findViewById(R.id.title_text_view);
        tipsTextView = findViewById(R.id.tv_tips);
        giftBgImage = findViewById(R.id.iv_gift_bg);
        giftImage = findViewById(R.id.iv_gift);

        findViewById(R.id.root_layout).setOnClickListener(this);
    }

    /**
     * Branches on getType(): the values 2, 0 and 1 each rewrite the views. Any other value leaves
     * the previous content untouched, including content from an earlier gift.
     */
    private void refreshView()
    {
        if (signGift != null)
        {
            // Type 2 shows the room_egg_lotter_no_data texts with the local brokenegg_icon
            // drawable and hides the gift background, so no URL is loaded.
            if (2 == signGift.getType())
            {
                titleTextView.setText(context.getString(R.string.room_egg_lotter_no_data));
                tipsTextView.setText(context.getString(R.string.room_egg_lotter_no_data_l));
                giftImage.setImageResource(R.drawable.brokenegg_icon);
                giftBgImage.setVisibility(View.GONE);
            } else if (signGift.getType() == 0)
            {
                titleTextView.setText(context.getString(R.string.room_egg_lotter));
                // getTy() picks the tips format. A value of 2 uses only the number, 1 puts the
                // number before the name, and any other value uses egg_gift_car with the name
                // before the number. For example, ty 1 with num 3 fills egg_gift with 3 and then
                // the name.
                if (signGift.getTy() == 2)
                {
                    tipsTextView.setText(context.getString(R.string.egg_gold_gift, signGift.getNum()));
                } else if (signGift.getTy() == 1)
                {
                    tipsTextView.setText(context.getString(R.string.egg_gift, signGift.getNum(), signGift.getName()));
                } else
                {
                    tipsTextView.setText(context.getString(R.string.egg_gift_car, signGift.getName(), signGift.getNum()));
                }
                // Type 0 differs from type 1 only in its title string and in showing the gift
                // background image.
                giftBgImage.setVisibility(View.VISIBLE);
                // The picture comes from getUrl(), with getSIZE_SMALL_GIFT() passed for both size
                // arguments.
                ImageLoadEngineKt.loadPicture(
                        giftImage,
                        giftImage.getContext(),
                        signGift.getUrl(),
                        SizeConstKt.getSIZE_SMALL_GIFT(),
                        SizeConstKt.getSIZE_SMALL_GIFT()
                );
            } else if (1 == signGift.getType())
            {
                titleTextView.setText(context.getString(R.string.room_egg_lotter_e));
                if (signGift.getTy() == 2)
                {
                    tipsTextView.setText(context.getString(R.string.egg_gold_gift, signGift.getNum()));
                } else if (signGift.getTy() == 1)
                {
                    tipsTextView.setText(context.getString(R.string.egg_gift, signGift.getNum(), signGift.getName()));
                } else
                {
                    tipsTextView.setText(context.getString(R.string.egg_gift_car, signGift.getName(), signGift.getNum()));
                }
                giftBgImage.setVisibility(View.GONE);
                ImageLoadEngineKt.loadPicture(
                        giftImage,
                        giftImage.getContext(),
                        signGift.getUrl(),
                        SizeConstKt.getSIZE_SMALL_GIFT(),
                        SizeConstKt.getSIZE_SMALL_GIFT()
                );
            }
        }
    }

    /**
     * Can be called before or after show(), since the views were bound in the constructor.
     */
    public void setSignGift(SignGift signGift)
    {
        this.signGift = signGift;
        refreshView();
    }

    /**
     * Only root_layout is registered, so every tap on the full-window layout dismisses the dialog.
     */
    @Override
    public void onClick(View v)
    {
        dismiss();
    }
}
