// Replacement for Curtain: CurtainFlow, shows guide steps one after another by id.
package com.qw.curtain.lib;

import android.view.View;

import com.qw.curtain.lib.flow.CurtainFlowInterface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CurtainFlow implements CurtainFlowInterface {

    public interface CallBack {
        void onProcess(int currentId, CurtainFlowInterface curtainFlow);

        void onFinish();
    }

    public static class Builder {

        private final LinkedHashMap<Integer, Curtain> steps = new LinkedHashMap<>();

        public Builder with(int id, Curtain curtain) {
            steps.put(id, curtain);
            return this;
        }

        public CurtainFlow create() {
            return new CurtainFlow(steps);
        }
    }

    private final List<Integer> ids = new ArrayList<>();
    private final Map<Integer, Curtain> steps;
    private int index = -1;
    private CallBack callBack;
    private boolean finished;

    private CurtainFlow(LinkedHashMap<Integer, Curtain> steps) {
        this.steps = steps;
        ids.addAll(steps.keySet());
        for (Curtain curtain : steps.values()) {
            curtain.onUserDismiss = new Runnable() {
                @Override
                public void run() {
                    end();
                }
            };
        }
    }

    public void start(CallBack callBack) {
        this.callBack = callBack;
        finished = false;
        moveTo(0);
    }

    private Curtain current() {
        return index >= 0 && index < ids.size() ? steps.get(ids.get(index)) : null;
    }

    private void moveTo(int newIndex) {
        Curtain old = current();
        if (old != null) {
            old.hide();
        }
        if (newIndex < 0 || newIndex >= ids.size()) {
            index = -1;
            end();
            return;
        }
        index = newIndex;
        Curtain next = current();
        next.show();
        if (callBack != null) {
            callBack.onProcess(ids.get(index), this);
        }
    }

    private void end() {
        if (finished) {
            return;
        }
        finished = true;
        if (callBack != null) {
            callBack.onFinish();
        }
    }

    @Override
    public View findViewInCurrentCurtain(int id) {
        Curtain curtain = current();
        return curtain == null ? null : curtain.findViewInTopView(id);
    }

    @Override
    public void push() {
        moveTo(index + 1);
    }

    @Override
    public void pop() {
        if (index > 0) {
            moveTo(index - 1);
        }
    }

    @Override
    public void finish() {
        Curtain curtain = current();
        if (curtain != null) {
            curtain.hide();
        }
        index = -1;
        end();
    }

    @Override
    public void toCurtainById(int id) {
        int i = ids.indexOf(id);
        if (i >= 0) {
            moveTo(i);
        }
    }
}
