/*
 * Shows each item's getQL_Quotes text as a list row, with its text size taken from the app-wide
 * font setting and its background from one of ten theme drawables keyed by the app-wide theme
 * index. The constructor stores the caller's list, which is what is displayed, and copies it into
 * arraycat; filter rebuilds the displayed list from that copy, so repeated searches never lose
 * items that an earlier search hid.
 */
package com.database.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.database.database.Pojo;
import com.database.util.ApplicationContextHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ixvalor.share.love_status.cute_phrases.R;

public class QuotesList_Adapter extends ArrayAdapter<Pojo>
{
	ApplicationContextHolder AppC;
	private List<Pojo> itemsLatest;
	private ArrayList<Pojo> arraycat;
	private int row;
	private Activity activity;
	private Pojo objLatestBean;
	private int lastPosition = -1;
	public QuotesList_Adapter(Activity act, int row, List<Pojo> items) {
		super(act, row, items);
		this.activity = act;
		this.row = row;
		this.itemsLatest = items;
		this.arraycat = new ArrayList<Pojo>();
		this.arraycat.addAll(itemsLatest);
		AppC=ApplicationContextHolder.getAppInstance();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holdLatest;
		// Only a missing convertView costs an inflate; recycled rows bring their holder in the
		// tag.
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(row, null);
			holdLatest=new ViewHolder();
			convertView.setTag(holdLatest);
		} else {

			holdLatest=(ViewHolder)convertView.getTag();

		}
		// Guards against positions beyond the current size, e.g. position 2 when the list holds 2
		// items, by returning the row as it is.
		if ((itemsLatest == null) || ((position + 1) > itemsLatest.size()))
			return convertView;

		objLatestBean = itemsLatest.get(position);
		this.lastPosition = position;
		
		holdLatest.txt_quotes=convertView.findViewById(R.id.text_quote);
		holdLatest.lay_list=convertView.findViewById(R.id.list_bg);
		
		holdLatest.txt_quotes.setText(objLatestBean.getQL_Quotes().toString());
		int font=AppC.getFont();
		// 0 and 16 both yield 16; a stored 24 yields 24.
		if(font==0|| font==16){
			holdLatest.txt_quotes.setTextSize(16);}
		else{holdLatest.txt_quotes.setTextSize(font);
	    
		}
		// A theme index outside 0 to 9 sets nothing, so a recycled row keeps the background of the
		// item it showed before.
		if(AppC.getThemeColor()==0) {
			holdLatest.lay_list.setBackgroundResource(R.drawable.theme_blueviolet);
		}
		else if(AppC.getThemeColor()==1){
			holdLatest.lay_list.setBackgroundResource(R.drawable.theme_crimson);
		}
		else if(AppC.getThemeColor()==2){
			holdLatest.lay_list.setBackgroundResource(R.drawable.theme_darkcyan);
		}
		else if(AppC.getThemeColor()==3){
			holdLatest.lay_list.setBackgroundResource(R.drawable.theme_darkorchid);
		}
		else if(AppC.getThemeColor()==4){
			holdLatest.lay_list.setBackgroundResource(R.drawable.theme_dodgerblue);
		}
		else if(AppC.getThemeColor()==5){
			holdLatest.lay_list.setBackgroundResource(R.drawable.theme_forestgreen);
		}
		else if(AppC.getThemeColor()==6){
			holdLatest.lay_list.setBackgroundResource(R.drawable.theme_indigo);
		}
		else if(AppC.getThemeColor()==7){
			holdLatest.lay_list.setBackgroundResource(R.drawable.theme_mediumpurple);
		}
		else if(AppC.getThemeColor()==8){
			holdLatest.lay_list.setBackgroundResource(R.drawable.theme_orangered);
		}
		else if(AppC.getThemeColor()==9){
			holdLatest.lay_list.setBackgroundResource(R.drawable.theme_dimgray);
		}
		return convertView;
	}
	
	/**
	 * Case-insensitive substring search over the copy, using the default locale: "" puts every
	 * item back, while "mor" keeps a text like "Morning" and drops the rest; then
	 * notifyDataSetChanged redraws the list.
	 */
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		itemsLatest.clear();
		if (charText.length() == 0) {
			itemsLatest.addAll(arraycat);
		}
		else
		{
			for (Pojo wp : arraycat)
			{
				if (wp.getQL_Quotes().toLowerCase(Locale.getDefault()).contains(charText))
				{
					itemsLatest.add(wp);
				}
			}
		}
		notifyDataSetChanged();
	}
	public class ViewHolder {
		public TextView txt_quotes;
		public LinearLayout lay_list;
	}
}
