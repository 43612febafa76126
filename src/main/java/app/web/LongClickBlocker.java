package app.web;

import android.view.View;

import app.toearn.money.today.FlamencoActivity;

/**
 * Consumes every long click by returning true, so the view's default long-press handling never
 * runs.
 */
public class LongClickBlocker implements View.OnLongClickListener {
    public LongClickBlocker(FlamencoActivity activity) {
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
