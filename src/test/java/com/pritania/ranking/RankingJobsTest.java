package com.pritania.ranking;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.pritania.App;
import com.pritania.AppTestRunner;
import com.pritania.R;
import com.pritania.activity.RankingActivity;
import com.pritania.entity.ExchangeBean;
import com.pritania.model.ExchangeModel;
import com.pritania.plugs.CommonCallBackErrorMsg;
import com.sw.basiclib.cache.user.SpUser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.Backend;
import standin.User;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RankingJobsTest {

    static Activity main() {
        Activity splash = App.launch();
        for (DialogFragment d : App.dialogs((FragmentActivity) splash)) {
            App.click(d.getDialog().getWindow().getDecorView(), R.id.tv_agree);
        }
        App.pass(6000);
        Activity main = App.next(splash);
        // from here frames come only as time passes: the ranking's barrage animates without end, and a vsync that
        // advances the clock itself would never let the looper idle
        ShadowChoreographer.setPaused(true);
        return main;
    }

    static int exchange(Activity from, int pid) {
        int[] id = {0};
        ExchangeModel.getInstance().exchangeSkin(from, pid, 1, 1, 1, "", "12345", "", "", "", 1, new CommonCallBackErrorMsg<ExchangeBean>() {
            @Override
            public void onCallBack(ExchangeBean data) {
                id[0] = data.getId();
            }

            @Override
            public void onError(String errorMsg) {
                System.out.println("exchange error " + errorMsg);
            }
        });
        until(() -> id[0] != 0);
        return id[0];
    }

    /** Lets time pass until the server's answer has shown (answers come from OkHttp's threads). */
    static void until(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) App.pass(100);
        assertTrue(done.getAsBoolean());
    }

    static void show(Activity a, String name) {
        System.out.println("== toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        System.out.println("== " + name + ": " + App.texts(a.getWindow().getDecorView()));
        App.screenshot(a.getWindow().getDecorView(), name);
        for (DialogFragment d : App.dialogs((FragmentActivity) a)) {
            System.out.println("== dialog " + d.getClass().getSimpleName() + ": " + App.texts(d.getDialog().getWindow().getDecorView()));
            App.screenshot(d.getDialog().getWindow().getDecorView(), name + "-" + d.getClass().getSimpleName());
        }
    }

    @Test
    public void explore() {
        Activity main = main();
        User u = Backend.user(SpUser.getUserInfo().getUid());
        u.integral += 1000;
        int id = exchange(main, 101);
        System.out.println("queue id " + id);
        RankingActivity.start(main, id, 101);
        Activity ranking = App.next(main);
        App.pass(100);
        show(ranking, "ranking");
        App.click(ranking.findViewById(R.id.cl_guide0));
        App.click(ranking.findViewById(R.id.cl_guide1));
        App.click(ranking.findViewById(R.id.cl_rank_rush2));
        App.pass(3000);
        show(ranking, "ranking-guided");
        System.out.println("server myCount " + u.queues.get(u.queues.size()-1).myCount + " take " + u.queues.get(u.queues.size()-1).takeCount+ " left " + u.queues.get(u.queues.size()-1).roundLeft);
        App.click(ranking.findViewById(R.id.cl_rank_rush));
        for (int i = 0; i < 50 && u.queues.get(u.queues.size()-1).myCount == 0; i++) { App.pass(200); System.out.println("t " + i + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); }
        show(ranking, "ranking-jump");
        System.out.println("server myCount " + u.queues.get(u.queues.size()-1).myCount + " take " + u.queues.get(u.queues.size()-1).takeCount+ " left " + u.queues.get(u.queues.size()-1).roundLeft);
        App.click(ranking.findViewById(R.id.svga_prize));
        App.pass(1000);
        show(ranking, "ranking-prize");
    }
}
