/*
 * Shows the shop's notices in a pull-to-refresh list backed by MessagePresenter. A pull, including
 * the automatic first one, asks for page one. Reaching the end of the list asks for the next page,
 * and a MessageEvent asks for page one again. The presenter answers with update, hasLoadMore and
 * the completion or error calls, which stop whichever indicator is spinning. update switches
 * between the list and an empty-state panel.
 */
package com.solvivo.chaoshimerchants.ui.activity.message;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseActivity;
import com.solvivo.chaoshimerchants.bean.MessageBean;
import com.solvivo.chaoshimerchants.event.MessageEvent;
import com.solvivo.chaoshimerchants.ui.activity.message.contract.MessageContract;
import com.solvivo.chaoshimerchants.ui.activity.message.presenter.MessagePresenter;
import com.solvivo.chaoshimerchants.ui.adapter.MessageAdapter;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Notice list (order paid / meal confirmed / order cancelled) with pull-to-refresh and load-more.
 * A row's "查看" opens the order, which marks an unread notice read.
 */
public class MessageAct extends BaseActivity<MessagePresenter> implements MessageContract.View {

    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_text)
    TextView noDataText;

    /**
     * Null until the first update arrives; update uses that to choose between creating the adapter
     * and notifying it.
     */
    private MessageAdapter adp;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("消息通知", R.color.white);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(this);
        // With this on, a mostly horizontal drag does not start a pull-to-refresh.
        ptr.disableWhenHorizontalMove(true);
        // Fires at the end of the list while load-more is on, and asks for the page after the last
        // one loaded (isRefresh false).
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                mPresenter.getNoticeList(false);
            }
        });
        // A pull, whether manual or started by autoRefresh, asks for page one.
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getNoticeList(true);
            }
        });
        // The first load goes through the refresh listener above.
        ptr.autoRefresh(true);
    }

    /**
     * A notice was marked read on the order screen: reload so its unread mark goes away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Calls the presenter directly, so the pull header does not appear for this reload.
        mPresenter.getNoticeList(true);
    }

    @Override
    protected boolean isregisterEventBus() {
        // Returns true because onMessageEvent must receive MessageEvent posts.
        return true;
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public void showLoading(int type) {
        // type is ignored; one progress dialog serves every request.
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int type) {
        MProgressDialog.dismissProgress();
    }

    @Override
    public void update(List<MessageBean> list) {
        // The adapter keeps the presenter's list, so later pages only need a notify.
        if (adp == null) {
            adp = new MessageAdapter(this, list);
            rv.setAdapter(adp);
        } else {
            adp.notifyDataSetChanged();
        }
        // Emptiness is judged on the adapter's data after the update, so an empty refresh result
        // shows the panel. Hiding ptr also hides the list, leaving only the no-data image and
        // text.
        if (adp.getData().size() == 0) {
            ptr.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_order);
            noDataText.setText("暂无消息");
        } else {
            noDataLayout.setVisibility(View.GONE);
            ptr.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshComplete() {
        // Stops the pull header once page one has arrived.
        ptr.onRefreshComplete();
    }

    @Override
    public void upDateError(boolean isRefresh) {
        // Only the indicator for the failed kind of request is stopped; the rows already shown
        // stay.
        if (isRefresh) {
            ptr.onRefreshComplete();
        } else {
            rv.onLoadMoreComplete();
        }
    }

    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean hasLoadMore) {
        // Turns end-of-list loading on or off; the presenter sets it true only after a full page.
        rv.setHasLoadMore(hasLoadMore);
    }
}
