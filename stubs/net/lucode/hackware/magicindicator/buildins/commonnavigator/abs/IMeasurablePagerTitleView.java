// Stand-in for MagicIndicator's IMeasurablePagerTitleView (the library is not served): a title that reports the bounds of its content.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
