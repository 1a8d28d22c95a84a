/*
 * Base for Retrofit callbacks that keeps the in-flight request in call. destroy cancels and clears
 * it, lets the subclass drop its listener through destroyCallback, then clears the context, after
 * which getSaveContext falls back to App.sCtx.
 */
package teach.core.api;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;

import teach.core.App;

public abstract class BaseController<T> implements Callback<T> {
    protected Call<T> call;
    private Context mCtx;

    public BaseController(Context ctx) {
        this.mCtx = ctx;
    }

    public void destroy() {
        if (call != null) {
            call.cancel();
            call = null;
        }
        destroyCallback();
        mCtx = null;
    }

    public Context getSaveContext() {
        return mCtx == null ? App.sCtx : mCtx;
    }

    public String getString(int resId) {
        return getSaveContext().getString(resId);
    }

    protected abstract void destroyCallback();
}
