/*
 * Shows a titled dialog listing SimpleModel rows, which closes on a row click, a child-view click
 * or cancel. The list and title go through the arguments bundle, so they survive the framework
 * recreating the fragment.
 */
package com.unicom.baseui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.baseui.adapter.SimpleRecycleAdapter;
import com.unicom.baseui.model.SimpleModel;

import java.util.ArrayList;
import java.util.List;

public class SimpleDialogRecyclerFragment extends BaseDialogRecyclerFragment
{

	private String title;
	private List<SimpleModel> mList;
	private TextView tvTitle;
	private Button btnCancel;

	@Override
	protected int getLayoutResID()
	{
		return R.layout.simple_recycler_dialog;
	}

	@Override
	protected void initView(View contentView)
	{
		// Read before super.initView: getAdapter builds its adapter from mList, so mList must be
		// set before any getAdapter call.
		mList = (List<SimpleModel>) getArguments().getSerializable("list");
		title = getArguments().getString("title");
		super.initView(contentView);
		tvTitle = contentView.findViewById(R.id.tv_title);
		btnCancel = contentView.findViewById(R.id.btn_cancel);
		btnCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
			}
		});
		tvTitle.setText(title);
	}

	/**
	 * The framework needs this no-argument constructor to recreate the fragment, which then reads
	 * its state back from the saved arguments.
	 */
	public SimpleDialogRecyclerFragment()
	{
		super();
	}

	public SimpleDialogRecyclerFragment(List<SimpleModel> list,String title)
	{
		super();
		Bundle args = new Bundle();
		// Copied into an ArrayList, which is Serializable, because the given List may not be; a
		// null list throws here.
		args.putSerializable("list", new ArrayList<>(list));
		args.putString("title", title);
		setArguments(args);
	}

	@Override
	public BaseQuickAdapter getAdapter()
	{
		return new SimpleRecycleAdapter(mList);
	}

	@Override
	public void itemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i)
	{
		dismiss();
	}

	@Override
	public void itemClick(BaseQuickAdapter baseQuickAdapter, View view, int i)
	{
		dismiss();
	}


	/**
	 * Nothing to load, since the rows come only from the arguments.
	 */
	@Override
	public void getData()
	{
	}


	public static SimpleDialogRecyclerFragment show(FragmentManager fm, List<SimpleModel> list,String title)
	{
		SimpleDialogRecyclerFragment dlg = new SimpleDialogRecyclerFragment(list,title);
		dlg.show(fm, "simpleDialog");
		return dlg;
	}
}
