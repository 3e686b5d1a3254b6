/*
 * When the view is created, collects the ids and the nickname-and-age lines of the recommended
 * members the application holds, and shows the lines. Tapping the greet button sends all the ids
 * in one batch request. Success closes the host activity; failure shows the message and leaves the
 * screen open for another try.
 */
package com.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.api.RequestApiData;
import com.app.model.UserBase;
import com.app.model.request.BatchSayHelloRequest;
import com.app.model.response.BatchSayHelloResponse;
import com.app.util.Tools;
import com.yy.util.net.NewHttpResponeCallBack;

import java.util.ArrayList;

/**
 * Last step before log-in: greets the recommended members at once, then the screen closes.
 */
public class Ask4InfoContentSayHellos extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ask_4_info_content_sayhello, container, false);
		// Final so the click listener can read it. It is filled once, at view creation, so members
		// added later are not greeted.
		final ArrayList<String> ids = new ArrayList<String>();
		StringBuilder names = new StringBuilder();
		ArrayList<UserBase> members = YYApplication.getInstance().getListRecommendMember();
		if (members != null) {
			for (UserBase member : members) {
				ids.add(member.getId());
				names.append(member.getNickName()).append("  ").append(member.getAge()).append("岁\n");
			}
		}
		((TextView) view.findViewById(R.id.ask_4_info_members)).setText(names);
		view.findViewById(R.id.ask_4_info_say_hello).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no members there is nothing to send, so the button just closes the screen.
				if (ids.isEmpty()) {
					getActivity().finish();
					return;
				}
				RequestApiData.getInstance().batchSayHello(new BatchSayHelloRequest(ids), BatchSayHelloResponse.class,
						new NewHttpResponeCallBack.SimpleImpl() {

							@Override
							public void onSuccess(String apiName, Object object) {
								Tools.showToast("打招呼成功");
								getActivity().finish();
							}

							@Override
							public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
								Tools.showToast(strMsg);
							}
						});
			}
		});
		return view;
	}
}
