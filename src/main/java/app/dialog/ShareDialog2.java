/*
 * Offers a bottom-sheet share menu. Its platform rows turn a tap into a Platform, report it to an
 * optional ShareListener, then close the sheet. Views are bound in onCreate, which runs on the
 * first show, so the simplified flag set in the constructor and the room role read from
 * AvRoomDataManager decide row visibility and sheet height at that moment. Every handled tap ends
 * in dismiss().
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.components.share.Platform;
import com.minevo.mobile.R;

public class ShareDialog2 extends BottomSheetDialog implements View.OnClickListener
{
    /**
     * Set only by the two-argument constructor. When true, onCreate hides both the friends and
     * fans rows and takes 60dp off the height passed to x0.
     */
    private boolean      simplified;

    private TextView     titleTextView;
    private TextView     facebookTextView;
    private TextView     shareFansTextView;
    private TextView     whatsappTextView;
    private TextView     shareFriendsTextView;
    private TextView     lineTextView;
    private TextView     cancelTextView;
    /**
     * Cast to Activity for each platform row, so the dialog must be built with an Activity context
     * or those taps throw ClassCastException.
     */
    private Context 	 context;
    private ShareListener listener;

    public ShareDialog2(Context context)
    {
        super(context, R.style.ErbanBottomSheetDialog);
        this.context = context;
    }

    public ShareDialog2(Context context, boolean simplified)
    {
        this(context);
        this.simplified = simplified;
    }

    /**
     * May be set at any time before a tap. With no listener, the platform rows just close the
     * sheet.
     */
    public void setListener(ShareListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_share_fans:
                dismiss();
                break;
            case R.id.tv_share_friends:
                dismiss();
                break;
            case R.id.tv_facebook:
                if (listener != null)
                {
                    listener.onPlatformSelected(Platform.getPlatform(Platform.Facebook, (Activity) context));
                }
                dismiss();
                break;
            case R.id.tv_whatsapp:
                if (listener != null)
                {
                    listener.onPlatformSelected(Platform.getPlatform(Platform.WhatsApp, (Activity) context));
                }
                dismiss();
                break;
            case R.id.tv_line:
                if (listener != null)
                {
                    listener.onPlatformSelected(Platform.getPlatform(Platform.Line, (Activity) context));
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        setCanceledOnTouchOutside(true);
        titleTextView = findViewById(R.id.title_text_view);
        facebookTextView = findViewById(R.id.tv_facebook);
        shareFansTextView = findViewById(R.id.tv_share_fans);
        shareFriendsTextView = findViewById(R.id.tv_share_friends);
        whatsappTextView = findViewById(R.id.tv_whatsapp);
        lineTextView = findViewById(R.id.tv_line);
        cancelTextView = findViewById(R.id.tv_cancel);
        // In simplified mode both share rows are hidden whatever the role. Otherwise the fans row
        // shows only for the room owner or an admin, and the friends row keeps its layout
        // visibility.
        if (simplified)
        {
            shareFriendsTextView.setVisibility(View.GONE);
            shareFansTextView.setVisibility(View.GONE);
        } else if (AvRoomDataManager.get().isRoomOwner() || AvRoomDataManager.get().isRoomAdmin())
        {
            shareFansTextView.setVisibility(View.VISIBLE);
        } else
        {
            shareFansTextView.setVisibility(View.GONE);
        }
        shareFriendsTextView.setOnClickListener(this);
        facebookTextView.setOnClickListener(this);
        shareFansTextView.setOnClickListener(this);
        whatsappTextView.setOnClickListener(this);
        lineTextView.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);

        // design_bottom_sheet is the container BottomSheetDialog wraps the content in. If it is
        // absent, the sheet behaviour is left at its defaults.
        FrameLayout layout = findViewById(R.id.design_bottom_sheet);
        if (layout != null)
        {
            BottomSheetBehavior.from(layout).A0(false);
            // The height starts from dialog_share_height in pixels. For example, a 300dp dimension
            // at density 2 gives 600px; simplified mode subtracts dp2px(60) = 120px, leaving 480px
            // for x0.
            int height = (int) context.getResources().getDimension(R.dimen.dialog_share_height);
            if (simplified)
            {
                height -= ConvertUtils.dp2px(60);
            }
            BottomSheetBehavior.from(layout).x0(height);
        }

        // The attributes are read, set to MATCH_PARENT both ways, then passed back through
        // setAttributes, which is what applies the change to the window.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    public interface ShareListener
    {
        void onPlatformSelected(Platform platform);
    }
}
