package dialog;

/**
 * One row of a list or popup dialog: its text, an optional second line, their colours and what a
 * tap on it does. A colour of 0 keeps the dialog's default.
 */
public class TextItem {

    /** Run when the row is tapped, after the dialog closes. */
    public interface OnItemClick {
        void onClick();
    }

    private final String title;
    private final String secondText;
    private final int secondTextColor;
    private final OnItemClick onItemClick;
    private int textColor;

    public TextItem(String title, OnItemClick onItemClick) {
        this(title, null, 0, onItemClick);
    }

    public TextItem(String title, String secondText, int secondTextColor, OnItemClick onItemClick) {
        this.title = title;
        this.secondText = secondText;
        this.secondTextColor = secondTextColor;
        this.onItemClick = onItemClick;
    }

    public String getTitle() {
        return title;
    }

    public String getSecondText() {
        return secondText;
    }

    public int getSecondTextColor() {
        return secondTextColor;
    }

    /** The colour (not a resource id) of the row's text. */
    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }
}
