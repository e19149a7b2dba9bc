/*
 * Serves the slide view's prebuilt SlideImageViews as ViewPager pages, wiring each page's click
 * handler and image when it is instantiated. A page position indexes both slideViews and
 * slideBean.itemBeans, so the two lists must line up.
 */
package com.galnovel.publicutils.views;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.galnovel.publicutils.PublicUtils;
import com.galnovel.publicutils.R;

class SlidePagerAdapter extends PagerAdapter {
	
	public SlidePagerAdapter(PublicSlideView slideView){
		this.slideView = slideView;
	}
	
	@Override
	public void destroyItem(View container, int position, Object object) {
		// Removal is skipped when the position lies outside the current list.
		if (position < slideView.slideViews.size()){
			((ViewPager)container).removeView((View) slideView.slideViews.get(position));
		}
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		return slideView.slideViews.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes ViewPager discard and rebuild every page on notifyDataSetChanged.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		SlideImageView iv = (SlideImageView) slideView.slideViews.get(position);
		iv.setOnClickListener(new SlideItemClickListener(this,iv));
		((ViewPager)container).addView(iv,0);
		SlideBean.SlideItemBean itemBean = (SlideBean.SlideItemBean) slideView.slideBean.itemBeans.get(position);
		StringBuffer buf = new StringBuffer(slideView.slideBean.picRoot);
		buf.append(itemBean.picDir);
		String url = buf.toString();
		// A non-null drawable is shown at once; null shows the placeholder, which
		// SlideImageCallback replaces when it is given a drawable.
		Drawable drawable = PublicUtils.getImageLoader(slideView.context).loadDrawable(position, url, 
				new SlideImageCallback(this, iv), false, url, true);
		if(drawable == null){
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			iv.setImageResource(R.drawable.public_slide_noimage);
		}else{
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			iv.setImageDrawable(drawable);
		}
		return iv;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity works because instantiateItem returns the page view itself as the key.
		return view == object;
	}
	
	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
		
	}
	
	final PublicSlideView slideView;
}
