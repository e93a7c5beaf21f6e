/*
 * Draws several face images together in one frame as a grid centred in a fixed width by height
 * area. The constructor decodes and scales every path once through buildCells. buildCells gives
 * each face a cell holding its scaled bitmap and its position from cellRect, and computes the
 * centring offsets spaceX and spaceY. draw later only blits the stored cells at offset plus
 * position. Rows and columns depend on the face count, and cellRect positions faces only for
 * counts from one to five, returning an empty rect at the origin otherwise.
 */
package face.anim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ConvertUtils;
import com.qualerix.library_utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MultiFaceDrawable extends Drawable {

    /**
     * Filled once by buildCells in path order; a path whose file fails to decode gets no cell, so
     * this list can be shorter than facePaths.
     */
    private List<GridCell> cells = new ArrayList<>();
    private int width;
    private int height;
    private List<String> facePaths;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Context context;
    /**
     * Centring offsets added to every cell's position in draw; they stay 0 when no face decodes.
     */
    private  int spaceX;
    private int  spaceY;

    /**
     * An empty path list builds no cells, so the drawable draws nothing.
     */
    MultiFaceDrawable(Context context, List<String> facePaths, int width, int height) {
        this.facePaths = facePaths;
        this.width = width;
        this.height = height;
        this.context = context;
        if (facePaths.size() > 0) {
            buildCells();
        }
    }

    // position of the cell at the given index; a shorter first row is shifted by half a cell
    private Rect cellRect(Bitmap bitmap,int number){
        // The layout is chosen from the total path count, not the number decoded, and number is
        // the index into facePaths, so a face that fails to decode leaves its slot empty instead
        // of moving the others up.
        int cellNumber = facePaths.size();
        Rect rect = new Rect();
        switch (cellNumber){
            case 1:
                rect.left = 0;
                rect.top = 0;
                rect.right = bitmap.getWidth();
                rect.bottom = bitmap.getHeight();
                break;
            case 2:
                rect.left = number*bitmap.getWidth();
                rect.top = 0;
                rect.right = rect.left + bitmap.getWidth();
                rect.bottom = rect.top + bitmap.getHeight();
                break;
            // Three faces: index 0 alone on the top row, shifted half a cell right, with indexes 1
            // and 2 side by side below.
            case 3:
                if(number == 0){
                    rect.left = bitmap.getWidth()/2;
                    rect.top = 0;
                    rect.right = rect.left + bitmap.getWidth();
                    rect.bottom = rect.top + bitmap.getHeight();
                }else{
                    rect.left = (number-1)*bitmap.getWidth();
                    rect.top = 0+bitmap.getHeight();
                    rect.right = rect.left + bitmap.getWidth();
                    rect.bottom = rect.top + bitmap.getHeight();
                }
                break;
            // Four faces: a two by two block with indexes 0 and 1 on top.
            case 4:
                if(number < 2) {
                    rect.left = number * bitmap.getWidth();
                    rect.top = 0;
                    rect.right = rect.left + bitmap.getWidth();
                    rect.bottom = rect.top + bitmap.getHeight();
                }else{
                    rect.left = (number-2)*bitmap.getWidth();
                    rect.top = 0+bitmap.getHeight();
                    rect.right = rect.left + bitmap.getWidth();
                    rect.bottom = rect.top + bitmap.getHeight();
                }
                break;
            // Five faces: indexes 0 and 1 on the top row, shifted half a cell, and indexes 2 to 4
            // across the bottom row.
            case 5:
                if(number<2){
                    rect.left = bitmap.getWidth()/2+number*bitmap.getWidth();
                    rect.top = 0;
                    rect.right = rect.left + bitmap.getWidth();
                    rect.bottom = rect.top + bitmap.getHeight();
                }else{
                    rect.left = (number-2)*bitmap.getWidth();
                    rect.top = 0+bitmap.getHeight();
                    rect.right = rect.left + bitmap.getWidth();
                    rect.bottom = rect.top + bitmap.getHeight();
                }
                break;
            default:
                break;
        }
        return rect;
    }

    private void buildCells() {
        cells = new ArrayList<>();
        Bitmap originalBitmap = null;
        int size = facePaths.size();
        int rows;
        int columns;
        // One or two faces use one row, three to five use two, six or more use three; columns are
        // 1 for one face, 2 for two or three, and 3 for four or more.
        if (size < 3) {
            rows = 1;
        } else if (size >= 3 && size < 6) {
            rows = 2;
        } else {
            rows = 3;
        }

        if (size <= 3) {
            if (size == 1) {
                columns = 1;
            } else {
                columns = 2;
            }
        } else {
            columns = 3;
        }

        int max = Math.max(columns, rows);
        for(int i = 0; i < size; i++){
                originalBitmap = BitmapFactory.decodeFile(facePaths.get(i));
                if (null == originalBitmap) {
                    continue;
                }
                // The scale divides the source width by width/max when rows is at least columns,
                // otherwise the source height by height/max. For three faces (2 rows, 2 columns)
                // in a 200 px wide area with a 100 px square source, rate = 100 / 200 * 2 = 1.0
                // and targetWidth = 100.
                float rate = max==rows? (originalBitmap.getWidth()+0f)/width*max: (originalBitmap.getHeight()+0f)/height*max;
                int targetWidth = (int)(originalBitmap.getWidth()/rate);
                // cells are at most 28dp wide
                int maxWidth = ConvertUtils.dp2px(28.0F);
                // Continuing the example on a screen where 28dp is 84 px: 100 > 84, so rate grows
                // by 100/84 to about 1.19 and the bitmap is scaled to 84 by 84, keeping its aspect
                // ratio.
                if(targetWidth > maxWidth){
                    rate*=targetWidth/(maxWidth+0f);
                }
                Bitmap bitmap = Bitmap.createScaledBitmap(originalBitmap, Math.min(targetWidth, maxWidth), (int)(originalBitmap.getHeight()/rate), true);
                GridCell cell = new GridCell(bitmap, cellRect(bitmap, i));
                cells.add(cell);
            }
        // Centres the grid using the first cell's size, so all cells are taken to be as large as
        // the first. If no face decoded, the list is empty and nothing is laid out.
        if (cells.isEmpty()) {
            return;
        }
        // With the example's 84 px cells, two columns and a 200 px width, spaceX = (200 - 168) / 2
        // = 16; a grid wider or taller than the area gives a negative offset.
        spaceX = (width-GridCell.getBitmap(cells.get(0)).getWidth()*columns)/2;
        spaceY = (height-GridCell.getBitmap(cells.get(0)).getHeight()*rows)/2;

        // originalBitmap here holds the decode result for the last path in the loop, so it can be
        // null even when the cell list is not empty.
        LogUtil.e("drawable", "rows: " + rows + " columns: " + columns  + ", max: " + max+", mWidth: " + width +", mHeight: " + height
                + ", mSpaceX: " + spaceX + ", mSpaceY: " + spaceY+", bitmap.getWidth(): " + GridCell.getBitmap(cells.get(0)).getWidth()+ ", bitmap.getHeight(): " +  GridCell.getBitmap(cells.get(0)).getHeight()
                + "originalBitmap.getWidth(): " + (originalBitmap == null ? "null" : originalBitmap.getWidth())+ ", originalBitmap.getHeight(): " + (originalBitmap == null ? "null" : originalBitmap.getHeight())  );
    }

    /**
     * Positions come only from the offsets and cell rects, measured from the canvas origin;
     * getBounds() is not consulted.
     */
    @Override
    public void draw(Canvas canvas) {
        for (int i = 0; i < cells.size(); i++) {
            canvas.drawBitmap(GridCell.getBitmap(cells.get(i)), spaceX + GridCell.getRect(cells.get(i)).left, spaceY+GridCell.getRect(cells.get(i)).top,  paint);
        }
    }

    /**
     * Reports the requested area size, not the size of the drawn grid.
     */
    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    /**
     * Translucent because the cells need not cover the whole area.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Pairs a scaled bitmap with its grid position; both are fixed at construction.
     */
    private static class GridCell {
        private final Bitmap bitmap;
        private final Rect rect;

        GridCell(Bitmap bitmap, Rect rect) {
            this.bitmap = bitmap;
            this.rect = rect;
        }
        static Bitmap getBitmap(GridCell cell) {
            return cell.bitmap;
        }

        static Rect getRect(GridCell cell) {
            return cell.rect;
        }
    }
}
