/*
 * Template for the list steps: a subclass supplies the title, the choice names and what a pick
 * does. It may also swap the layout, which must still hold the title and list views. onCreateView
 * asks for the names once and uses that same list for both the adapter and the click lookup, so
 * positions always match.
 */
package com.app.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.R;
import com.app.listener.InterceptWomanInfoListener;
import com.app.model.IdNamePair;

import java.util.ArrayList;
import java.util.List;

/**
 * A profile step that lists choices; the pick goes to the host activity.
 */
public abstract class InterceptWomanInfoListFragment extends Fragment {

	/**
	 * Set in onAttach by casting the host activity, so a host that does not implement the listener
	 * fails with a ClassCastException on attach.
	 */
	protected InterceptWomanInfoListener callBack;

	protected abstract String getTitle();

	protected abstract List<String> getNames();

	protected abstract void onPick(int position, String name);

	protected int getLayoutId() {
		return R.layout.interceptwomaninfo_list_fragment;
	}

	/**
	 * Keeps the order of the pairs and drops their ids, so positions in the result match positions
	 * in the source list.
	 */
	protected static List<String> names(List<IdNamePair> pairs) {
		List<String> names = new ArrayList<String>();
		for (IdNamePair pair : pairs) {
			names.add(pair.getName());
		}
		return names;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		callBack = (InterceptWomanInfoListener) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutId(), container, false);
		((TextView) view.findViewById(R.id.interceptwomaninfo_list_title)).setText(getTitle());
		final List<String> names = getNames();
		ListView listView = (ListView) view.findViewById(R.id.interceptwomaninfo_list);
		listView.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.interceptwomaninfo_list_item, names));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				onPick(position, names.get(position));
			}
		});
		return view;
	}
}
