/*
 * Shows a paged, pull-to-refresh list of meeting messages for one street and lets a logged-in user
 * open a screen to add one. initView builds the MeetingRoomPresenter and wires the list. initData
 * installs the listeners and requests the first page with cursor "0". Results return through the
 * MeetingRoomView callbacks: showRooms replaces or appends rows and advances lastMeetingId, and
 * the error callbacks stop the refresh layout and set the loading mask. lastMeetingId is the
 * shared paging state: "0" means start over, and any other value continues after the last shown
 * message.
 */
package com.elledor.webtv.module_news.news.union.town.meetingroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideCircleTransform;
import com.elledor.webtv.basiclib.utils.glide.GlideRoundTransform;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.MeetingRoomListBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.imagebrowser.MNImageBrowser;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/meetingRoom")
public class MeetingRoomActivity extends BaseActivity implements
		MeetingRoomContract.MeetingRoomView {
	@BindView(R2.id.mtitle)
	public TextView mTitle;
	@BindView(R2.id.mtoolbar)
	public Toolbar mToolbar;
	@BindView(R2.id.mrecyclerView)
	public RecyclerView mRecyclerView;
	@BindView(R2.id.refresh)
	public SmartRefreshLayout refresh;
	@BindView(R2.id.load_mask)
	public LoadingLayout loadMask;
	/**
	 * Read from the Intent extra "id". It is sent as streetId on every list request and handed on
	 * to the add screen.
	 */
	@Autowired(name = "id")
	public String streetId;
	/**
	 * Not used for loading; it is only forwarded to the add screen.
	 */
	@Autowired(name = "rule")
	public String rule;
	/**
	 * Toolbar title; initViews falls back to a fixed default text when this is null.
	 */
	@Autowired(name = "title")
	public String meetingName;

	/**
	 * Built in initView rather than through createPresenter, which returns null.
	 */
	public MeetingRoomPresenter mPresenter;
	public CommonAdapter adapter;
	public EmptyWrapper emptyWrapper;
	/**
	 * Owned by the adapter. showRooms changes it in place, so it must stay the same instance the
	 * adapter was given.
	 */
	public List<MeetingRoomListBean> roomList;
	/**
	 * Paging cursor: "0" asks for the first page, and any other value is the id of the last
	 * message shown. For example, after a page whose last message has id 57 it becomes "57", and
	 * the next load-more sends meetingId 57.
	 */
	public String lastMeetingId = "0";

	@Override
	public int getLayoutId() {
		return R.layout.news_activity_meeting_room;
	}

	@Override
	public void initView() {
		// Must run before initData, whose first loadData call goes through mPresenter.
		mPresenter = new MeetingRoomPresenter(this);
		initViews();
	}

	private void initViews() {
		// The mask stays in Loading until showRooms or an error callback changes it.
		loadMask.setStatus(LoadingLayout.Loading);
		roomList = new ArrayList<>();
		mTitle.setText(meetingName == null ? "民主议事" : meetingName);
		mToolbar.setTitle("");
		setSupportActionBar(mToolbar);
		refresh.setRefreshHeader(new MaterialHeader(this));
		refresh.setRefreshFooter(new ClassicsFooter(this));
		refresh.setEnableLoadMore(true);
		//垂直布局
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(androidx.recyclerview.widget.OrientationHelper.VERTICAL);
		mRecyclerView.setLayoutManager(manager);
		//添加分隔线
		DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
		divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.news_recycleview_divider));
		mRecyclerView.addItemDecoration(divider);
		// Binds one message row: the round avatar, name, formatted date, text and up to three
		// image thumbnails.
		adapter = new CommonAdapter<MeetingRoomListBean>(this, R.layout.news_item_meeting_room, roomList) {
			@Override
			public void convert(ViewHolder holder, final MeetingRoomListBean item, int position) {
				ImageView icon = holder.getView(R.id.head_icon);
				TextView nickName = holder.getView(R.id.nickname);
				TextView publishDate = holder.getView(R.id.publish_date);
				TextView summary = holder.getView(R.id.summary);
				Glide.with(MeetingRoomActivity.this).load(item.getMeetingMessage().getUserAvatar()).apply(new
						RequestOptions().placeholder(R.drawable.comment_head_default).error(R.drawable.comment_head_default).transform(new
						GlideCircleTransform(MeetingRoomActivity.this))).into(icon);
				nickName.setText(item.getMeetingMessage().getNickName());
				publishDate.setText(DateUtils.formatDate(item.getMeetingMessage().getCreateTime()));
				summary.setText(item.getMeetingMessage().getContent());
				LinearLayout images = holder.getView(R.id.image_layout);
				ImageView imageOne = holder.getView(R.id.image_one);
				final CardView imageOneLayout = holder.getView(R.id.image_one_layout);
				// Each card carries its row item as a tag, so a click reads the item bound at
				// click time. A recycled holder gets a fresh tag on every bind.
				imageOneLayout.setTag(item);
				ImageView imageTwo = holder.getView(R.id.image_two);
				final CardView imageTwoLayout = holder.getView(R.id.image_two_layout);
				imageTwoLayout.setTag(item);
				ImageView imageThree = holder.getView(R.id.image_three);
				final CardView imageThreeLayout = holder.getView(R.id.image_three_layout);
				imageThreeLayout.setTag(item);
				TextView photoTag = holder.getView(R.id.photo_tag);


				// Each card opens the browser at its own index (0, 1 or 2) and passes the item's
				// full URL list, so a row with five images hands all five URLs over.
				imageOneLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MeetingRoomListBean room = (MeetingRoomListBean) v.getTag();
						MNImageBrowser.showImageBrowser(MeetingRoomActivity.this, imageOneLayout, 0,
								getImageUrls(room));
					}
				});

				imageTwoLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MeetingRoomListBean room = (MeetingRoomListBean) v.getTag();
						MNImageBrowser.showImageBrowser(MeetingRoomActivity.this, imageTwoLayout, 1,
								getImageUrls(room));
					}
				});

				imageThreeLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MeetingRoomListBean room = (MeetingRoomListBean) v.getTag();
						MNImageBrowser.showImageBrowser(MeetingRoomActivity.this, imageThreeLayout, 2,
								getImageUrls(room));
					}
				});

				// Every count sets all card visibilities because holders are recycled: a row first
				// bound with three images and then with one must hide cards two and three again.
				// Unused cards are INVISIBLE rather than GONE, so they still take up their space
				// in the row.
				int imageCount = item.getImages().size();
				switch (imageCount) {
					case 0:
						images.setVisibility(View.GONE);
						break;
					case 1:
						images.setVisibility(View.VISIBLE);
						imageOneLayout.setVisibility(View.VISIBLE);
						imageTwoLayout.setVisibility(View.INVISIBLE);
						imageThreeLayout.setVisibility(View.INVISIBLE);
						photoTag.setVisibility(View.GONE);
						Glide.with(MeetingRoomActivity.this).load(item.getImages().get(0).getUrl()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default).transform(new GlideRoundTransform(4))).into(imageOne);
						break;
					case 2:
						images.setVisibility(View.VISIBLE);
						imageOneLayout.setVisibility(View.VISIBLE);
						imageTwoLayout.setVisibility(View.VISIBLE);
						imageThreeLayout.setVisibility(View.INVISIBLE);
						photoTag.setVisibility(View.GONE);
						Glide.with(MeetingRoomActivity.this).load(item.getImages().get(0).getUrl()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default).transform(new GlideRoundTransform(4))).into(imageOne);
						Glide.with(MeetingRoomActivity.this).load(item.getImages().get(1).getUrl()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default).transform(new GlideRoundTransform(4))).into(imageTwo);
						break;
					case 3:
						images.setVisibility(View.VISIBLE);
						imageOneLayout.setVisibility(View.VISIBLE);
						imageTwoLayout.setVisibility(View.VISIBLE);
						imageThreeLayout.setVisibility(View.VISIBLE);
						photoTag.setVisibility(View.GONE);
						Glide.with(MeetingRoomActivity.this).load(item.getImages().get(0).getUrl()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default).transform(new GlideRoundTransform(4))).into(imageOne);
						Glide.with(MeetingRoomActivity.this).load(item.getImages().get(1).getUrl()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default).transform(new GlideRoundTransform(4))).into(imageTwo);
						Glide.with(MeetingRoomActivity.this).load(item.getImages().get(2).getUrl()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default).transform(new GlideRoundTransform(4))).into(imageThree);
						break;
					// Four or more images show the first three, and photoTag shows the total; for
					// example, 5 images give a tag built as "共" + 5 + "张".
					default:
						images.setVisibility(View.VISIBLE);
						imageOneLayout.setVisibility(View.VISIBLE);
						imageTwoLayout.setVisibility(View.VISIBLE);
						imageThreeLayout.setVisibility(View.VISIBLE);
						photoTag.setVisibility(View.VISIBLE);
						Glide.with(MeetingRoomActivity.this).load(item.getImages().get(0).getUrl()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default).transform(new GlideRoundTransform(4))).into(imageOne);
						Glide.with(MeetingRoomActivity.this).load(item.getImages().get(1).getUrl()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default).transform(new GlideRoundTransform(4))).into(imageTwo);
						Glide.with(MeetingRoomActivity.this).load(item.getImages().get(2).getUrl()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default).transform(new GlideRoundTransform(4))).into(imageThree);
						photoTag.setText("共" + item.getImages().size() + "张");
						break;
				}
			}
		};

		// The wrapper shows the empty layout while roomList is empty, so change notifications must
		// go through the wrapper, not the inner adapter.
		emptyWrapper = new EmptyWrapper(adapter);
		emptyWrapper.setEmptyView(R.layout.news_layout_common_emptyview);
		mRecyclerView.setAdapter(emptyWrapper);
	}

	/**
	 * Collects every image URL of the item in order, so index i matches the thumbnail index passed
	 * on click.
	 */
	private ArrayList<String> getImageUrls(MeetingRoomListBean room) {
		ArrayList<String> urls = new ArrayList<>();
		for (int i = 0; i < room.getImages().size(); ++i) {
			urls.add(room.getImages().get(i).getUrl());
		}
		return urls;
	}

	@Override
	public void initData() {
		initListeners();
		// The first request uses cursor "0", which the model treats as a first page, so its result
		// replaces the list.
		mPresenter.loadData(streetId, lastMeetingId);
	}

	private void initListeners() {
		loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
			@Override
			public void onReload(View v) {
				// Reload and pull-to-refresh reset the cursor, so a success replaces the list and
				// a failure goes to showLoadError.
				lastMeetingId = "0";
				loadMask.setReloadButtonText("加载中...");
				mPresenter.loadData(streetId, lastMeetingId);
			}
		});
		refresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				lastMeetingId = "0";
				mPresenter.loadData(streetId, lastMeetingId);
			}
		});
		refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				// Load-more keeps the cursor, so the result is appended. If the cursor is still
				// "0" because nothing has loaded yet, the model treats the request as a first
				// page.
				mPresenter.loadData(streetId, lastMeetingId);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.news_circle_topic_menu, menu);
		// The menu holds both add items; only add_circle stays visible and is handled below.
		menu.findItem(R.id.add_circle_white).setVisible(false);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.add_circle) {
			// The add screen opens only after a login check; without a login the login screen
			// opens instead. onActivityResult reloads on any RESULT_OK without checking request
			// code 200.
			CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
				@Override
				public void onLoginResult(boolean isLogin) {
					if (isLogin) {
						Bundle bundle = new Bundle();
						bundle.putString("id", streetId);
						bundle.putString("rule", rule);
						RouterManager.routerForResult(MeetingRoomActivity.this, "/news/addMeeting", bundle, 200);
					} else {
						RouterManager.routerLogin(MeetingRoomActivity.this, 0);
					}
				}

				@Override
				public void onLoginError(String e) {

				}
			});

		} else if (id == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Reloads from "0" so the list is replaced; showRooms then sets lastMeetingId from the
			// new last item.
			mPresenter.loadData(streetId, "0");
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void initImmersionBar(ImmersionBar mImmersionBar) {
		setDefaultImmersionBar();
	}

	@Override
	public BaseIViewPresenter createPresenter() {
		return null;
	}

	@Override
	public void showLoadError(String msg) {
		// Stops the refresh spinner and switches the mask to its no-network page. Its reload
		// button goes through the OnReloadListener set in initListeners.
		refresh.finishRefresh();
		loadMask.setStatus(LoadingLayout.No_Network);
		loadMask.setNoNetworkText(msg);
		loadMask.setReloadButtonText("点击重试~~");
	}

	@Override
	public void showRefreshError(String msg) {
		// Reached for later-page failures: the rows stay, the footer stops and msg appears as a
		// toast.
		refresh.finishLoadMore();
		Toasty.normal(this, msg).show();
	}

	@Override
	public void showNetworkError(String msg) {
		// Same steps as showLoadError, but it uses the mask's error page.
		refresh.finishRefresh();
		loadMask.setStatus(LoadingLayout.Error);
		loadMask.setErrorText(msg);
		loadMask.setReloadButtonText("点击重试~~");
	}

	@Override
	public void showNoMore(String msg) {
		// Only stops the footer and does not show msg. The cursor is unchanged, so the next
		// load-more sends the same request.
		refresh.finishLoadMore();
	}

	@Override
	public void showRooms(List<MeetingRoomListBean> roomListBeans, boolean isAppend) {
		// Any success hides the mask, including a failure page left by an earlier first-page load.
		loadMask.setStatus(LoadingLayout.Success);
		loadMask.setReloadButtonText("点击重试~~");
		// The cursor advances only on a non-empty page; after an empty page, the next load-more
		// repeats the same cursor.
		if (roomListBeans != null && roomListBeans.size() > 0) {
			lastMeetingId = roomListBeans.get(roomListBeans.size() - 1).getMeetingMessage().getId() + "";
		}
		// isAppend is false for cursor "0" results, which replace the list.
		if (isAppend) {
			refresh.finishLoadMore();
			roomList.addAll(roomListBeans);
		} else {
			refresh.finishRefresh();
			roomList.clear();
			roomList.addAll(roomListBeans);
		}
		// Notifying through the wrapper lets it switch between the empty view and the rows.
		emptyWrapper.notifyDataSetChanged();
	}
}
