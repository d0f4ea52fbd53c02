/*
 * Connects MineFragment to its inflated layout. The constructor finds each required view by id and
 * stores it in the fragment's fields. It also routes taps on seventeen views to the single
 * target.onViewClicked(View), which has to tell them apart by id. Those seventeen views are also
 * kept here so that unbind can detach their listeners. unbind may run only once, after the layout
 * is no longer needed: a second call throws, and afterwards the fragment's view fields are null.
 */
package com.pritania.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each field ending in View is held only so that unbind can remove its click listener. Eight of
 * these views also fill a fragment field, and nine are bound for clicks alone.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, which uses a null value to detect a repeated
     * call.
     */
    private MineFragment target;
    private View ivHeadView;
    private View tvNameView;
    private View tvMineScoreView;
    private View tvMineActiveView;
    private View rlWatchVideoTimesView;
    private View tvMineFriendView;
    private View rlWishListView;
    private View ivCallServiceView;
    private View llAddressView;
    private View tvMineSignView;
    private View llMineExchangeRecordView;
    private View ivFeedbackView;
    private View rlSignTimesView;
    private View llMineMyBagView;
    private View ivSettingView;
    private View rlWatchVideoView;
    private View llMineExchangeCodeView;

    /**
     * source is the root searched for every id; each lookup is required, so the layout must
     * contain every element named below or construction fails.
     */
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;
        // findRequiredView throws IllegalStateException when the id is absent from source, and the
        // quoted description names the field and method in that error message.
        View view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onViewClicked'");
        // castView throws if the found element is not a CircleImageView, so the element type in
        // the layout and the field type must agree.
        target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
        // Kept so that unbind can clear the listener; the local view variable is reused for each
        // later lookup, so it has to be saved here.
        this.ivHeadView = view;
        // DebouncingOnClickListener ignores a click that arrives before the re-enable step, which
        // the previous click posted to the view's queue, has run. That flag is shared by every
        // such listener, so rapid taps across different items count as one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                // Every listener passes the clicked view to the same method, so a new clickable
                // element also needs a case for its id in onViewClicked.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onViewClicked'");
        target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        this.tvNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_score, "field 'mTvScore' and method 'onViewClicked'");
        // mTvScore receives the element with id tv_mine_score; the field and the id are named
        // differently, and the lookup goes only by id.
        target.mTvScore = Utils.castView(view, R.id.tv_mine_score, "field 'mTvScore'", TextView.class);
        this.tvMineScoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_active, "field 'mTvActive' and method 'onViewClicked'");
        target.mTvActive = Utils.castView(view, R.id.tv_mine_active, "field 'mTvActive'", TextView.class);
        this.tvMineActiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These lookups fill a fragment field only; no listener is attached, so these views are
        // not tracked in this class and unbind only nulls their fields.
        target.mFlBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'mFlBanner'", FrameLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.tvWatchVideoGoto = Utils.findRequiredViewAsType(source, R.id.tv_watch_video_goto, "field 'tvWatchVideoGoto'", TextView.class);
        target.tvSignTimesTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_times_title, "field 'tvSignTimesTitle'", TextView.class);
        target.tvSignTimesGoto = Utils.findRequiredViewAsType(source, R.id.tv_sign_times_goto, "field 'tvSignTimesGoto'", TextView.class);
        target.tvWatchVideoTimesGoto = Utils.findRequiredViewAsType(source, R.id.tv_watch_video_times_goto, "field 'tvWatchVideoTimesGoto'", TextView.class);
        target.tvWatchVideoTimesTitle = Utils.findRequiredViewAsType(source, R.id.tv_watch_video_times_title, "field 'tvWatchVideoTimesTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_watch_video_times, "field 'mRlWatchVideoTimes' and method 'onViewClicked'");
        // Bound both as a RelativeLayout field and for clicks; the cast fails if the layout
        // declares this id on an element of another type.
        target.mRlWatchVideoTimes = Utils.castView(view, R.id.rl_watch_video_times, "field 'mRlWatchVideoTimes'", RelativeLayout.class);
        this.rlWatchVideoTimesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_friend, "field 'mClInviteFriend' and method 'onViewClicked'");
        // mClInviteFriend is cast to TextView, the type that the element with id tv_mine_friend
        // must have.
        target.mClInviteFriend = Utils.castView(view, R.id.tv_mine_friend, "field 'mClInviteFriend'", TextView.class);
        this.tvMineFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivBindingAccount = Utils.findRequiredViewAsType(source, R.id.iv_binding_account, "field 'ivBindingAccount'", ImageView.class);
        target.tvBindingTip = Utils.findRequiredViewAsType(source, R.id.tv_binding_tip, "field 'tvBindingTip'", TextView.class);
        // mTvWatchVideoDesc holds the element with id tv_wish_list_desc, so text set through this
        // field appears in the wish-list row.
        target.mTvWatchVideoDesc = Utils.findRequiredViewAsType(source, R.id.tv_wish_list_desc, "field 'mTvWatchVideoDesc'", TextView.class);
        target.tvDailyWishList = Utils.findRequiredViewAsType(source, R.id.tv_daily_wish_list, "field 'tvDailyWishList'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_wish_list, "field 'mRlWishList' and method 'onViewClicked'");
        target.mRlWishList = Utils.castView(view, R.id.rl_wish_list, "field 'mRlWishList'", RelativeLayout.class);
        this.rlWishListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredView with no type keeps exchangeListRedPoint as a plain View, so any element
        // type in the layout is accepted for it.
        target.exchangeListRedPoint = Utils.findRequiredView(source, R.id.fm_exchange_list_red_point, "field 'exchangeListRedPoint'");
        target.mTvWatchVideoTimesDesc = Utils.findRequiredViewAsType(source, R.id.tv_watch_video_times_desc, "field 'mTvWatchVideoTimesDesc'", TextView.class);
        target.mTvSignTimesDesc = Utils.findRequiredViewAsType(source, R.id.tv_sign_times_desc, "field 'mTvSignTimesDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_call_service, "field 'ivCallService' and method 'onViewClicked'");
        target.ivCallService = Utils.castView(view, R.id.iv_call_service, "field 'ivCallService'", ImageView.class);
        this.ivCallServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here each view is bound only for clicks. The description names just the method, and
        // the fragment gets no field for these views.
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
        this.llAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_sign, "method 'onViewClicked'");
        this.tvMineSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_exchange_record, "method 'onViewClicked'");
        this.llMineExchangeRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_feedback, "method 'onViewClicked'");
        this.ivFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sign_times, "method 'onViewClicked'");
        this.rlSignTimesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_my_bag, "method 'onViewClicked'");
        this.llMineMyBagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
        this.ivSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_watch_video, "method 'onViewClicked'");
        this.rlWatchVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_exchange_code, "method 'onViewClicked'");
        this.llMineExchangeCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A null target means unbind has already run; throwing here stops a second pass from
        // calling setOnClickListener on stored views that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind call fail at the check above, even if
            // the steps below throw.
            this.target = null;
            // The fragment's view fields are nulled so that it holds no references to the released
            // layout; they must not be read again until a new binding runs.
            target.mIvHead = null;
            target.mTvName = null;
            target.mTvScore = null;
            target.mTvActive = null;
            target.mFlBanner = null;
            target.mBanner = null;
            target.tvWatchVideoGoto = null;
            target.tvSignTimesTitle = null;
            target.tvSignTimesGoto = null;
            target.tvWatchVideoTimesGoto = null;
            target.tvWatchVideoTimesTitle = null;
            target.mRlWatchVideoTimes = null;
            target.mClInviteFriend = null;
            target.ivBindingAccount = null;
            target.tvBindingTip = null;
            target.mTvWatchVideoDesc = null;
            target.tvDailyWishList = null;
            target.mRlWishList = null;
            target.exchangeListRedPoint = null;
            target.mTvWatchVideoTimesDesc = null;
            target.mTvSignTimesDesc = null;
            target.ivCallService = null;
            // Removing each listener drops its reference to the fragment before the stored view
            // itself is released; the same pair of steps repeats for all seventeen views.
            this.ivHeadView.setOnClickListener(null);
            this.ivHeadView = null;
            this.tvNameView.setOnClickListener(null);
            this.tvNameView = null;
            this.tvMineScoreView.setOnClickListener(null);
            this.tvMineScoreView = null;
            this.tvMineActiveView.setOnClickListener(null);
            this.tvMineActiveView = null;
            this.rlWatchVideoTimesView.setOnClickListener(null);
            this.rlWatchVideoTimesView = null;
            this.tvMineFriendView.setOnClickListener(null);
            this.tvMineFriendView = null;
            this.rlWishListView.setOnClickListener(null);
            this.rlWishListView = null;
            this.ivCallServiceView.setOnClickListener(null);
            this.ivCallServiceView = null;
            this.llAddressView.setOnClickListener(null);
            this.llAddressView = null;
            this.tvMineSignView.setOnClickListener(null);
            this.tvMineSignView = null;
            this.llMineExchangeRecordView.setOnClickListener(null);
            this.llMineExchangeRecordView = null;
            this.ivFeedbackView.setOnClickListener(null);
            this.ivFeedbackView = null;
            this.rlSignTimesView.setOnClickListener(null);
            this.rlSignTimesView = null;
            this.llMineMyBagView.setOnClickListener(null);
            this.llMineMyBagView = null;
            this.ivSettingView.setOnClickListener(null);
            this.ivSettingView = null;
            this.rlWatchVideoView.setOnClickListener(null);
            this.rlWatchVideoView = null;
            this.llMineExchangeCodeView.setOnClickListener(null);
            this.llMineExchangeCodeView = null;
        }
    }
}
