package com.galnovel.publicutils.views;

/**
 * One slide entry; SlidePagerAdapter appends picDir to the owning bean's picRoot to build the
 * image URL.
 */
public class SlideBean$SlideItemBean {
    public String detail;
    public String extra;
    public String helpInfo;
    public int id;
    public String picDir;
    public int type;
    final SlideBean slideBean;

    public SlideBean$SlideItemBean(SlideBean slideBean) {
        this.slideBean = slideBean;
    }
}
