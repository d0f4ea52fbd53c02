/*
 * Runs one bidding round for a placement. The constructor splits the request's unit groups by
 * bidding type into level loaders keyed 1, 2, 5 and 6, each with its own sub-request. start stores
 * the listener, arms the base timeout and a scheduled result timeout, and launches every level on
 * TaskManager, whose callbacks come back into onAdapterReady and handleResults. Each result batch
 * sends win/loss notices against the cached bid, queues BidSuccessTask or BidFailureTask through
 * the shared adSourceMap, sorts the winners by sort price and hands both lists to the
 * Bidding.Listener. When the last finished level is removed, the listener gets onFinished and is
 * cleared.
 */
package com.anythink.core.bidding;

import android.text.TextUtils;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.bidding.callback.BidLoadCallback;
import com.anythink.core.bidding.tracking.BidTracker;
import com.anythink.core.common.BidCacheManager;
import com.anythink.core.common.Bidding;
import com.anythink.core.common.OutbidRecorder;
import com.anythink.core.common.base.SdkManager;
import com.anythink.core.common.entity.BidInfo;
import com.anythink.core.common.entity.BidNoticeInfo;
import com.anythink.core.common.entity.BiddingRequest;
import com.anythink.core.common.entity.CachedBid;
import com.anythink.core.common.entity.TrackingInfo;
import com.anythink.core.common.entity.UnitGroupInfo;
import com.anythink.core.common.report.ErrorReporter;
import com.anythink.core.common.timer.ScheduledTask;
import com.anythink.core.common.timer.TaskScheduler;
import com.anythink.core.common.util.PriceUtils;
import com.anythink.core.common.util.StackTraceUtils;
import com.anythink.core.common.util.TimeoutLoader;
import com.anythink.core.common.util.TrackingUtils;
import com.anythink.core.common.util.thread.TaskManager;
import com.anythink.core.strategy.PlaceStrategy;
import com.anythink.core.strategy.StrategyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BiddingLoader extends TimeoutLoader implements Bidding.Loader {

    public static final String TAG = "b";

    /**
     * Package-visible so BidSuccessTask and BidFailureTask can reach the load context's bid
     * listener.
     */
    BiddingRequest requestInfo;

    /**
     * Keyed by bidding level; an entry is removed only after its loader reports isFinished, and an
     * empty map ends the round in finishIfEmpty.
     */
    private Map<Integer, BidLevelLoader> levelLoaders;

    /*bidding length of time*/
    private long loadTimeout;


    /**
     * Unit id to the tracking info created in onAdapterReady. It is concurrent because entries are
     * added from the unsynchronized onAdapterReady and removed by tasks running on TaskManager.
     */
    Map<String, TrackingInfo> adSourceMap = new ConcurrentHashMap<>(3);

    /**
     * Set in start and nulled by clearListener right after onFinished, so later results and
     * timeouts reach no listener.
     */
    private Bidding.Listener loadListener;

    private String placementId;
    private String requestId;

    /**
     * Set in start and passed to BidTracker as the start time of the round.
     */
    private long startTime;

    /**
     * Copied onto each level loader just before it starts, so setBidEnabled must be called before
     * start to have any effect.
     */
    private boolean parallelEnabled;

    public BiddingLoader(BiddingRequest biddingRequest) {
        requestInfo = biddingRequest;
        placementId = biddingRequest.placementId;
        requestId = requestInfo.requestId;
        loadTimeout = biddingRequest.bidTimeout;

        List<UnitGroupInfo> unitGroupInfos = biddingRequest.unitGroups;
        // The request's unitGroups list must be non-null; only the c2s list is null-checked.
        int allSize = unitGroupInfos.size();

        int c2sSize = 0;

        if (biddingRequest.c2sUnitGroups != null && biddingRequest.c2sUnitGroups.size() > 0) {
            c2sSize = biddingRequest.c2sUnitGroups.size();
        }

        // totalCount includes the c2s unit groups, although this constructor places none of them
        // in any level.
        requestInfo.totalCount = allSize + c2sSize;

        //Group the unit groups by their bidding type
        List<UnitGroupInfo> normalUnitInfo = new ArrayList<>();
        List<UnitGroupInfo> onlyJsUnitInfo2 = new ArrayList<>();
        List<UnitGroupInfo> backUpAdSourceInfos = null;
        List<UnitGroupInfo> apiPlatFormUnitInfos = null;//for biding tag=5
        List<UnitGroupInfo> s2sBidPlatFormUnitInfos = null;//for biding tag=6
        // Types 1 and 3 go to the normal list and type 7 to its own list, which share level 1.
        // Types 2, 5 and 6 each get a list created on first use, and any other type is dropped.
        for (int i = 0; i < allSize; i++) {
            UnitGroupInfo unitGroupInfo = unitGroupInfos.get(i);
            if (unitGroupInfo.getBiddingType() == 1 || unitGroupInfo.getBiddingType() == 3) {
                normalUnitInfo.add(unitGroupInfo);
            } else if (unitGroupInfo.getBiddingType() == 2) {
                if (backUpAdSourceInfos == null) {
                    backUpAdSourceInfos = new ArrayList<>(allSize);
                }
                backUpAdSourceInfos.add(unitGroupInfo);
            } else if (unitGroupInfo.getBiddingType() == 5) {
                if (apiPlatFormUnitInfos == null) {
                    apiPlatFormUnitInfos = new ArrayList<>(allSize);
                }
                apiPlatFormUnitInfos.add(unitGroupInfo);
            } else if (unitGroupInfo.getBiddingType() == 6) {
                if (s2sBidPlatFormUnitInfos == null) {
                    s2sBidPlatFormUnitInfos = new ArrayList<>(allSize);
                }
                s2sBidPlatFormUnitInfos.add(unitGroupInfo);
            } else if (unitGroupInfo.getBiddingType() == 7) {
                onlyJsUnitInfo2.add(unitGroupInfo);
            }

        }


        levelLoaders = new HashMap<>(5);
        // A level is built only when it has units. For example, units of types 1, 7 and 2 give
        // levels 1 and 2, so two loaders run.
        if (normalUnitInfo.size() > 0 || onlyJsUnitInfo2.size() > 0) {

            NormalBidLoader normalBiddingLoader = new NormalBidLoader(biddingRequest.createSubRequest(normalUnitInfo, onlyJsUnitInfo2));
            levelLoaders.put(1, normalBiddingLoader);
        }

        if (backUpAdSourceInfos != null && backUpAdSourceInfos.size() > 0) {
            AdapterBidLoader bidAdapterLoader = new AdapterBidLoader(biddingRequest.createSubRequest(backUpAdSourceInfos));
            levelLoaders.put(2, bidAdapterLoader);
        }

        if (apiPlatFormUnitInfos != null && apiPlatFormUnitInfos.size() > 0) {
            // Level 5 uses createApiRequest and level 6 uses createS2SRequest instead of the
            // generic createSubRequest.
            ApiPlatformBidLoader bidApiPlatFormLoader = new ApiPlatformBidLoader(biddingRequest.createApiRequest(apiPlatFormUnitInfos));
            levelLoaders.put(5, bidApiPlatFormLoader);
        }

        if (s2sBidPlatFormUnitInfos != null && s2sBidPlatFormUnitInfos.size() > 0) {
            S2SPlatformBidLoader bidS2SPlatFormLoader = new S2SPlatformBidLoader(biddingRequest.createS2SRequest(s2sBidPlatFormUnitInfos));
            levelLoaders.put(6, bidS2SPlatFormLoader);
        }

    }

    @Override
    public final void setBidEnabled(boolean parallelEnabled) {
        this.parallelEnabled = parallelEnabled;
    }

    @Override
    public final void start(Bidding.Listener listener) {
        // The listener is stored before any level is launched, so the first callback can already
        // reach it.
        loadListener = listener;

        // The base timeout uses the request's bidTimeout, separate from the result timeout
        // scheduled below.
        super.startTimeout(loadTimeout);

        long loadTimeout;

        // A resultTimeout of zero or less falls back to 2000 ms. For example, 0 schedules
        // timeoutTask at 2000 ms and 1500 schedules it at 1500 ms.
        if (requestInfo.resultTimeout <= 0) {
            loadTimeout = 2 * 1000L;
        } else {
            loadTimeout = requestInfo.resultTimeout;
        }

        // timeoutTask only calls onTimeout on the listener; finishIfEmpty cancels it if every
        // level finishes first.
        TaskScheduler.getInstance().schedule(timeoutTask, loadTimeout, false);

        startTime = System.currentTimeMillis();

        // Iterates a copy because removeLevel can run on another thread as soon as a level
        // finishes, and it would otherwise change the map mid-iteration.
        HashMap<Integer, BidLevelLoader> loaderMap = new HashMap<>(levelLoaders);
        Iterator<Map.Entry<Integer, BidLevelLoader>> it = loaderMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, BidLevelLoader> entry = it.next();
            final Integer level = entry.getKey();
            final BidLevelLoader loader = entry.getValue();

            // Each level starts on its own TaskManager task, so its callbacks may arrive on
            // threads other than the caller's.
            TaskManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    if (loader != null) {
                        loader.setBidEnabled(parallelEnabled);

                        loader.start(new BidLoadCallback() {
                            @Override
                            public void onAdapterReady(UnitGroupInfo unitGroupInfo, final ATBaseAdAdapter adapter) {
                                BiddingLoader.this.onAdapterReady(unitGroupInfo, adapter);
                            }

                            @Override
                            public void onResult(List<UnitGroupInfo> successUnitGroups, List<UnitGroupInfo> failedUnitGroups) {
                                // The captured level key lets the result path remove the correct
                                // loader once it is finished.
                                BiddingLoader.this.handleResults(level, successUnitGroups, failedUnitGroups);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Removes the loader of the level once it has finished.
     *
     * @param level
     */
    private synchronized void removeLevel(Integer level) {
        // A loader that delivers results in several batches stays registered until a batch finds
        // it finished. The check runs after each batch's listener call.
        BidLevelLoader loader = levelLoaders.get(level);
        if (loader != null && loader.isFinished()) {
            levelLoaders.remove(level);

            finishIfEmpty();
        }
    }

    private void scheduleTimeout() {
        long loadTimeout;

        if (requestInfo.resultTimeout <= 0) {
            loadTimeout = 2 * 1000L;
        } else {
            loadTimeout = requestInfo.resultTimeout;
        }

        TaskScheduler.getInstance().schedule(timeoutTask, loadTimeout, false);
    }


    /**
     * @param successUnitGroups
     * @param failedUnitGroups  Either list may be null or empty.
     */
    private synchronized void notifyResults(final Integer level, List<UnitGroupInfo> successUnitGroups, List<UnitGroupInfo> failedUnitGroups) {

        // Null lists count as empty. When both lists are empty, the call tracks nothing and
        // notifies no one.
        int successSize = successUnitGroups != null ? successUnitGroups.size() : 0;
        int failedSize = failedUnitGroups != null ? failedUnitGroups.size() : 0;
        if (successSize > 0 || failedSize > 0) {
            // The losing list, the list of every kept unit for tracking, and the winning list,
            // which also takes priced failures.
            List<UnitGroupInfo> failureUnitGroupInfos = new ArrayList<>();
            List<UnitGroupInfo> usedUnitGroupInfos = new ArrayList<>();
            List<UnitGroupInfo> budgetUnitGroupInfos = new ArrayList<>();
            // The placement strategy is used to drop unit groups it has disabled.
            PlaceStrategy placeStrategy = StrategyManager.getInstance(requestInfo.context).getStrategy(placementId);


            if (successSize > 0) {
                for (int i = 0; i < successSize; i++) {
                    UnitGroupInfo unitGroupInfo = successUnitGroups.get(i);
                    // reportWinner runs for every successful unit, before the enabled check, so
                    // notices go out even for units that are then dropped.
                    reportWinner(placementId, unitGroupInfo, true);
                    // A loadType of 8 keeps the unit even when the strategy has disabled it.
                    if (placeStrategy.isUnitEnabled(unitGroupInfo.getUnitId()) || requestInfo.loadType == 8) {

                        usedUnitGroupInfos.add(unitGroupInfo);
                        budgetUnitGroupInfos.add(unitGroupInfo);
                        final TrackingInfo adSource;
                        adSource = adSourceMap.get(unitGroupInfo.getUnitId());
                        if (adSource != null) {
                            // A success task is queued only if onAdapterReady stored an entry,
                            // which needs a bid listener and a bidding type other than 7.
                            TaskManager.getInstance().execute(new BidSuccessTask(BiddingLoader.this, adSource, unitGroupInfo));
                        }


                    }
                }
                // The caller's list is emptied after it is read, so the level loader must not rely
                // on its contents afterwards.
                successUnitGroups.clear();
            }

            if (failedSize > 0) {
                for (int i = 0; i < failedSize; i++) {
                    UnitGroupInfo unitGroupInfo = failedUnitGroups.get(i);
                    try {
                        // A null entry is reported with a stack trace and skipped; any error
                        // raised while reporting it is swallowed.
                        if (unitGroupInfo == null) {
                            StackTraceElement[] stackTraceElementArray = new Throwable().getStackTrace();
                            ErrorReporter.sendError("Bid Fail AdSource Object is null, currentSize:" + failedUnitGroups.size() + "\n" + StackTraceUtils.format(stackTraceElementArray), "Bidding inner error", SdkManager.getInstance().getAppId());
                            continue;
                        }
                    } catch (Throwable e) {
                    }

                    reportWinner(placementId, unitGroupInfo, false);

                    if (placeStrategy.isUnitEnabled(unitGroupInfo.getUnitId()) || requestInfo.loadType == 8) {

                        // A failed unit that still has a positive sort price and a non-empty
                        // payload joins the winning list. For example, price 1.2 with a payload
                        // wins, while price 0 or an empty payload goes to the losing list.
                        if (PriceUtils.getSortPrice(unitGroupInfo) > 0 && !TextUtils.isEmpty(unitGroupInfo.getBidPayload())) {
                            budgetUnitGroupInfos.add(unitGroupInfo);
                        } else {
                            failureUnitGroupInfos.add(unitGroupInfo);
                        }


                        usedUnitGroupInfos.add(unitGroupInfo);
                        final TrackingInfo adSource;
                        adSource = adSourceMap.get(unitGroupInfo.getUnitId());
                        if (adSource != null) {
                            // The failure task (error 4007) is queued even for failed units that
                            // were moved into the winning list.
                            TaskManager.getInstance().execute(new BidFailureTask(BiddingLoader.this, adSource, unitGroupInfo));
                        }
                    }

                }
                // Emptied for the same reason as the success list.
                failedUnitGroups.clear();
            }

            if (budgetUnitGroupInfos.size() > 1) {
                // Sorts in descending order of sort price. For example, 0.5, 2.0 and 1.0 become
                // 2.0, 1.0 and 0.5, and equal prices compare as 0, so the stable sort keeps their
                // arrival order.
                Collections.sort(budgetUnitGroupInfos, new Comparator<UnitGroupInfo>() {
                    @Override
                    public final int compare(UnitGroupInfo o1, UnitGroupInfo o2) {
                        double budget1 = PriceUtils.getSortPrice(o1);
                        double budget2 = PriceUtils.getSortPrice(o2);
                        return budget1 > budget2 ? -1 : budget1 == budget2 ? 0 : 1;
                    }
                });
            }


            // Final aliases so the anonymous Runnable below can capture the lists.
            final List<UnitGroupInfo> losingUnitGroupInfos = failureUnitGroupInfos;
            final List<UnitGroupInfo> winningUnitGroupInfos = budgetUnitGroupInfos;


            // Track the bid data
            BidTracker.trackBidResult(requestInfo.placementId, requestInfo.adFormat, requestInfo.requestId, requestInfo.loadContext != null ? requestInfo.loadContext.requestIndex : 0, usedUnitGroupInfos, startTime, requestInfo.trackingTemplate.getSessionId(), requestInfo.loadType);


            // Delivered on a TaskManager task that locks the loader, so onBidResult for this batch
            // always comes before the removeLevel that may fire onFinished.
            TaskManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (BiddingLoader.this) {
                        if (loadListener != null) {
                            loadListener.onBidResult(requestId, winningUnitGroupInfos, losingUnitGroupInfos);
                        }

                        removeLevel(level);
                    }
                }
            });

        }
    }

    /**
     * Entry point for level callbacks. It takes the loader lock, which notifyResults re-enters.
     */
    private synchronized void handleResults(Integer level, List<UnitGroupInfo> successUnitGroups, List<UnitGroupInfo> failedUnitGroups) {
        notifyResults(level, successUnitGroups, failedUnitGroups);
    }

    @Override
    protected final synchronized void cancelAll() {
        HashMap<Integer, BidLevelLoader> loaderMap = new HashMap<>(levelLoaders);
        Iterator<Map.Entry<Integer, BidLevelLoader>> it = loaderMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, BidLevelLoader> entry = it.next();
            BidLevelLoader loader = entry.getValue();

            if (loader != null) {
                loader.cancel();
            }
        }
    }

    private synchronized void finishIfEmpty() {
        // Reached only through removeLevel. Once the last level is gone, both timeouts are
        // stopped, onFinished is sent and the listener is dropped.
        if (levelLoaders.size() == 0) {
            stopTimeout();
            TaskScheduler.getInstance().cancel(timeoutTask);
            if (loadListener != null) {
                loadListener.onFinished(requestId);
            }
            clearListener();
        }
    }

    private void clearListener() {
        loadListener = null;
    }

    /**
     * Compares the bid of the unit group with the cached highest bid and sends the notices
     *
     * @param placementId
     * @param unitGroupInfo
     * @param result        true for a successful bid
     */
    private void reportWinner(String placementId, UnitGroupInfo unitGroupInfo, boolean result) {
        // Only unit groups with noticeType 2 are compared; any other type gets no notice and no
        // bid-result update.
        if (unitGroupInfo.getNoticeType() == 2) {
            boolean highestWinner = true;
            // The placement's cached highest bid for this unit; when there is none, nothing is
            // sent or updated.
            CachedBid preHighestBidder = BidCacheManager.getInstance().getCachedBid(placementId, unitGroupInfo);
            BidInfo unitGroupMediaInfo = unitGroupInfo.getBidInfo();
            if (preHighestBidder != null) {
                try {
                    // For a cached unit, no price comparison is made. It wins only when both its
                    // bid info and the earlier bidder's are found in BidInfoCache, and the earlier
                    // bidder's entry is then removed.
                    if (unitGroupInfo.isCached()) {
                        //A cached bid only wins if both bids are still cached
                        BidInfo preBidderMedia = preHighestBidder.getAdapter().getUnitGroupInfo().getBidInfo();
                        if (preBidderMedia == null) {
                            highestWinner = false;
                        } else {
                            CachedBidInfo preBidderCacheInfo = BidInfoCache.getInstance().get(preBidderMedia.networkKey, preBidderMedia.adSourceKey);
                            CachedBidInfo curBidderCacheInfo = unitGroupMediaInfo == null ? null : BidInfoCache.getInstance().get(unitGroupMediaInfo.networkKey, unitGroupMediaInfo.adSourceKey);
                            if (preBidderCacheInfo == null || curBidderCacheInfo == null) {
                                highestWinner = false;
                            } else {
                                highestWinner = true;
                                BidInfoCache.getInstance().remove(preBidderMedia.networkKey, preBidderMedia.adSourceKey);
                            }
                        }

                    } else {
                        //Otherwise the prices are compared
                        double price = PriceUtils.getSortPrice(unitGroupInfo);
                        // Strictly greater wins. For example, 1.6 beats a cached 1.5, while 1.5
                        // against 1.5 loses.
                        highestWinner = price > PriceUtils.getSortPrice(preHighestBidder.getAdapter().getUnitGroupInfo());
                    }

                    if (highestWinner) {
                        unitGroupInfo.updateBidResult(unitGroupInfo, 2, unitGroupInfo.getNetworkType(), 1);

                        // The earlier cached bidder becomes the loser, and the notice goes through
                        // its bid info, priced at this unit's sort price.
                        CachedBid failedBidder = preHighestBidder;

                        UnitGroupInfo highestWinnerUnitGroupInfo = failedBidder.getAdapter().getUnitGroupInfo();
                        BidInfo winnerMediaConfigInfo = highestWinnerUnitGroupInfo.getBidInfo();
                        if (winnerMediaConfigInfo != null) {
                            double winnerSortPrice = PriceUtils.getSortPrice(unitGroupInfo);//sort price

                            TrackingInfo requestReportInfo = TrackingUtils.createTrackingInfo(requestInfo.requestId, requestInfo.placementId, "", requestInfo.adFormat, "", 1,
                                    0, 0, requestInfo.loadContext != null ? requestInfo.loadContext.extraInfo : null);

                            BidNoticeInfo networkRequestInfo = new BidNoticeInfo();
                            networkRequestInfo.noticeType = 2;
                            networkRequestInfo.price = winnerSortPrice;
                            networkRequestInfo.trackingInfo = requestReportInfo;
                            networkRequestInfo.winner = unitGroupInfo;
                            networkRequestInfo.loser = highestWinnerUnitGroupInfo;

                            winnerMediaConfigInfo.sendNotice(networkRequestInfo, true);
                        }

                        // The outbid earlier bidder is recorded, and the placement's cached bid
                        // under this unit's id is removed.
                        OutbidRecorder.getInstance().record(requestInfo.placementId, requestInfo.requestId, highestWinnerUnitGroupInfo);
                        BidCacheManager.getInstance().removeCachedBid(placementId, unitGroupInfo.getUnitId());

                    } else {
                        try {
                            // The earlier bidder keeps the win. A notice is sent through this
                            // unit's bid info only when the tokens differ, so a unit compared with
                            // its own cached bid sends nothing.
                            CachedBid highestBidder = preHighestBidder;
                            double unitGroupWinnerSortPrice = PriceUtils.getSortPrice(highestBidder.getAdapter().getUnitGroupInfo());//sort price
                            String tempWinnerToken = "";

                            if (highestBidder.getAdapter().getUnitGroupInfo().getBidInfo() != null) {
                                tempWinnerToken = highestBidder.getAdapter().getUnitGroupInfo().getBidInfo().token;
                            }

                            if (unitGroupMediaInfo != null && !TextUtils.equals(unitGroupMediaInfo.token, tempWinnerToken)) {
                                TrackingInfo report = TrackingUtils.createTrackingInfo(requestInfo.requestId, requestInfo.placementId, "", requestInfo.adFormat, "", 1,
                                        0, 0, requestInfo.loadContext != null ? requestInfo.loadContext.extraInfo : null);

                                BidNoticeInfo noticeInfo = new BidNoticeInfo();
                                noticeInfo.price = unitGroupWinnerSortPrice;
                                noticeInfo.trackingInfo = report;
                                noticeInfo.winner = highestBidder.getAdapter().getUnitGroupInfo();
                                noticeInfo.loser = unitGroupInfo;

                                // The notice type is 3 when the winner is itself a cached unit and
                                // 2 otherwise.
                                if (highestBidder.getAdapter().getUnitGroupInfo().isCached()) {
                                    noticeInfo.noticeType = 3;
                                    unitGroupMediaInfo.sendNotice(noticeInfo, true);
                                } else {
                                    noticeInfo.noticeType = 2;
                                    unitGroupMediaInfo.sendNotice(noticeInfo, true);
                                }

                            }
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }

                        // Records the earlier bidder as the winner, passing 1 for a successful bid
                        // and 0 for a failed one.
                        unitGroupInfo.updateBidResult(preHighestBidder.getAdapter().getUnitGroupInfo(), 1, unitGroupInfo.getNetworkType(), result ? 1 : 0);
                    }

                } catch (Exception e) {

                }
            }
        }
    }

    private void onAdapterReady(final UnitGroupInfo unitGroupInfo, ATBaseAdAdapter adapter) {
        // This is the only place adSourceMap gets entries, so units of type 7, units with a null
        // adapter and rounds with no bid listener get no onBidSuccess or onBidFail later.
        if (unitGroupInfo.getBiddingType() != 7 && adapter != null) {
            try {
                TrackingInfo adSource;
                if (requestInfo.loadContext.bidListener != null) {
                    adSource = requestInfo.trackingTemplate.cloneTrackingInfo();
                    TrackingUtils.fillTrackingInfo(adSource, unitGroupInfo, 0, false);
                    adSource.setNetworkPlacementId(adapter.getInternalNetworkPlacementId());
                    // The stored object is the same one zeroed below, so the map holds zero prices
                    // until BidSuccessTask refills the entry.
                    adSourceMap.put(unitGroupInfo.getUnitId(), adSource);

                    // Prices are reset after filling, so onBidStart reports the unit without a
                    // price.
                    adSource.setEcpm(0.0);
                    adSource.setBidPrice(0.0);
                    adSource.setSortPrice(0.0);
                    requestInfo.loadContext.bidListener.onBidStart(adSource);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private void reportError(UnitGroupInfo unitGroupInfo) {
        TrackingInfo adSource;
        adSource = adSourceMap.get(unitGroupInfo.getUnitId());
        if (adSource != null) {
            TaskManager.getInstance().execute(new BidFailureTask(BiddingLoader.this, adSource, unitGroupInfo));
        }
    }

    private void reportSuccess(UnitGroupInfo unitGroupInfo) {
        TrackingInfo adSource;
        adSource = adSourceMap.get(unitGroupInfo.getUnitId());
        if (adSource != null) {
            TaskManager.getInstance().execute(new BidSuccessTask(BiddingLoader.this, adSource, unitGroupInfo));
        }
    }

    /**
     * Only notifies the listener and changes no state; levels keep running. After onFinished has
     * cleared the listener, it does nothing.
     */
    private synchronized void onTimeout() {
        try {
            if (loadListener != null) {
                loadListener.onTimeout(requestId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves off the scheduler's thread onto TaskManager before taking the loader lock in
     * onTimeout.
     */
    ScheduledTask timeoutTask = new ScheduledTask() {
        @Override
        public void run() {
            TaskManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    BiddingLoader.this.onTimeout();
                }
            });

        }
    };


}
