/*
 * Shows a tab page as a vertical RecyclerView of 30 generated text items inside a loading layout.
 * newInstance puts two strings into the arguments Bundle, and onCreate reads them back into param1
 * and param2. onCreateView inflates the layout, binds views with ButterKnife and then fills the
 * list, and onDestroyView unbinds. A host receives URIs through OnFragmentInteractionListener when
 * onButtonPressed runs while listener is set.
 */
package com.elledor.cloud.webtv.yunshang;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link TestTabFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TestTabFragment extends Fragment {
    /**
     * newInstance and onCreate share these keys, so renaming one key means changing both uses.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public String param1;
    public String param2;

    public OnFragmentInteractionListener listener;
    public Unbinder unbinder;
    /**
     * initData appends to this list without clearing it.
     */
    public List<String> data = new ArrayList<>();

    @BindView(R.id.test_tab_list)
    public RecyclerView testTabList;
    @BindView(R.id.test_tab_scroll)
    public NestedScrollView testTabText;
    @BindView(R.id.test_tab_load)
    public LoadingLayout mLoading;

    /**
     * The framework recreates fragments through this no-argument constructor, which is why the
     * parameters travel in the arguments Bundle rather than in constructor parameters.
     */
    public TestTabFragment() {
        // Required empty public constructor
    }
    public static TestTabFragment newInstance(String param1, String param2) {
        TestTabFragment fragment = new TestTabFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void initData() {
        // Adds 30 entries, each a fixed label followed by its index, from 0 to 29.
        for (int i = 0; i < 30; i++) {
            data.add("测试新闻:"+i);
        }
        // The loading layout is set to success before the list is attached, so the list is no
        // longer covered.
        mLoading.setStatus(LoadingLayout.Success);
        CommonAdapter tabAdapter = new CommonAdapter<String>(getContext(), R.layout.item_test_tab_layout, data) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, String o, int i) {
                String text = "" + o;
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        testTabList.setLayoutManager(manager);
        testTabList.setAdapter(tabAdapter);
    }

    public void onButtonPressed(Uri uri) {
        // Without a listener the press is ignored.
        if (listener != null) {
            listener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the bare constructor, and then both
        // params stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_test_tab, container, false);
        // The Unbinder is kept so that onDestroyView can release the same binding.
        unbinder = ButterKnife.bind(this, view);
        // Must run after binding, because initData uses mLoading and testTabList.
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; the binding throws if it is unbound a second time.
        unbinder.unbind();
    }
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
