/*
 * Packs one of several deferred callbacks into a Runnable the same way as j: a constructor stores
 * a code in b and two arguments in c and d, and run() casts them back by code. Several codes
 * forward to static methods. Others finish a scheduler job without rescheduling, add a provider to
 * a holder, deliver a reward to a listener, fetch a bidder token into an adapter, or report a
 * network failure. j's initialization failure path posts the code 9 form to a main-thread Handler.
 */
package androidx.room;

import android.app.job.JobParameters;
import android.content.Context;

import com.facebook.ads.BidderTokenProvider;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.inject.Provider;
import com.inmobi.media.ag;
import com.inmobi.media.hq;
import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.IReward;
import com.unity3d.mediation.errors.SdkInitializationError;

import java.util.Collections;

/**
 * Runs one of several small callbacks; {@code b} selects the callback, {@code c} and {@code d} hold its arguments.
 */
public final class k implements Runnable {

    /**
     * Callback code set by the constructor; 9 has no case of its own and runs the default branch.
     */
    public final int b;
    public final Object c;
    public final Object d;

    public k(ag target, hq payload) {
        this.b = 6;
        this.c = target;
        this.d = payload;
    }

    public k(JobInfoSchedulerService target, JobParameters payload) {
        this.b = 4;
        this.c = target;
        this.d = payload;
    }

    /**
     * Code 9: j builds this with the exception message, which may be null.
     */
    public k(IInitializationListener target, String payload) {
        this.b = 9;
        this.c = target;
        this.d = payload;
    }

    public k(com.applovin.exoplayer2.m.n.a target, String payload) {
        this.b = 3;
        this.c = target;
        this.d = payload;
    }

    public k(com.applovin.exoplayer2.b.g.a target, Exception payload) {
        this.b = 2;
        this.c = target;
        this.d = payload;
    }

    public k(com.applovin.exoplayer2.b.g.a target, String payload) {
        this.b = 1;
        this.c = target;
        this.d = payload;
    }

    public k(com.google.firebase.components.r target, Provider payload) {
        this.b = 5;
        this.c = target;
        this.d = payload;
    }

    public k(com.unity3d.mediation.b target, IReward payload) {
        this.b = 7;
        this.c = target;
        this.d = payload;
    }

    public k(com.unity3d.mediation.facebookadapter.b target, Context payload) {
        this.b = 8;
        this.c = target;
        this.d = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                l owner = (l) this.c;
                String statement = (String) this.d;
                // Passes an immutable empty list, unlike the mutable ArrayList that j passes for
                // the same code.
                owner.queryCallback.onQuery(statement, Collections.emptyList());
                return;
            case 1:
                com.applovin.exoplayer2.b.g.a.g((com.applovin.exoplayer2.b.g.a) this.c, (String) this.d);
                return;
            case 2:
                com.applovin.exoplayer2.b.g.a.j((com.applovin.exoplayer2.b.g.a) this.c, (Exception) this.d);
                return;
            case 3:
                com.applovin.exoplayer2.m.n.a.f((com.applovin.exoplayer2.m.n.a) this.c, (String) this.d);
                return;
            case 4:
                ((JobInfoSchedulerService) this.c).jobFinished((JobParameters) this.d, false);
                return;
            case 5:
                com.google.firebase.components.r holder = (com.google.firebase.components.r) this.c;
                Provider provider = (Provider) this.d;
                int ignored = com.google.firebase.components.j.g;
                // Keep the provider until values are collected, otherwise add its value directly.
                synchronized (holder) {
                    if (holder.b == null) {
                        holder.a.add(provider);
                    } else {
                        // provider.get() runs inside the holder lock, so other threads locking the
                        // holder wait while the value is produced.
                        holder.b.add(provider.get());
                    }
                }
                return;
            case 6:
                ag.j((ag) this.c, (hq) this.d);
                return;
            case 7:
                com.unity3d.mediation.b rewardedAd = (com.unity3d.mediation.b) this.c;
                // Delivers the reward from d to the ad's listener d, together with the ad's a_5
                // value.
                rewardedAd.d.onUserRewarded(rewardedAd.a_5, (IReward) this.d);
                return;
            case 8:
                com.unity3d.mediation.facebookadapter.b tokenSource = (com.unity3d.mediation.facebookadapter.b) this.c;
                Context context = (Context) this.d;
                // The token is fetched on whatever thread runs this Runnable; a null token leaves
                // the value already in a_5 unchanged.
                String bidderToken = BidderTokenProvider.getBidderToken(context);
                if (bidderToken != null) {
                    tokenSource.a_5.set(bidderToken);
                }
                // b is reset to false in both cases, including when no token was returned.
                tokenSource.b.set(false);
                return;
            default:
                ((IInitializationListener) this.c).onInitializationFailed(SdkInitializationError.NETWORK_ERROR, (String) this.d);
                return;
        }
    }
}
