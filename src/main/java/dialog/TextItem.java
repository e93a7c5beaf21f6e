package dialog;

/**
 * One row of a list or popup dialog: its text and what a tap on it does.
 */
public class TextItem {

    /** Run when the row is tapped, after the dialog closes. */
    public interface OnItemClick {
        void onClick();
    }

    private final String title;
    private final OnItemClick onItemClick;

    public TextItem(String title, OnItemClick onItemClick) {
        this.title = title;
        this.onItemClick = onItemClick;
    }

    public String getTitle() {
        return title;
    }

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }
}
