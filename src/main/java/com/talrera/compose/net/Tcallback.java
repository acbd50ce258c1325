package com.talrera.compose.net;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.landalix.app.bean.ErrorCode;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.util.LogUtil;
import com.talrera.compose.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import de.greenrobot.event.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that turns every answer into onCallback(result, code).
 * <p>
 * code &gt; 0: success, code is the server's code (200). code &lt;= 0: failure; a server failure
 * arrives negated (server 601 gives -601) with the answer as result, an HTTP error as -status and a
 * network error as -1. Where no answer exists, result is an empty BaseEntity holding the code and
 * message (null when the callback's type is not BaseEntity).
 * <p>
 * A server failure is also posted as ErrorCode (the activities log out on 303/304 and show the
 * message of 300) and its message is shown, unless showToast(false) or its code is ignored.
 * An answer of 200 without data counts as a failure unless acceptNullData(true).
 * When the owner (Activity or Fragment) is gone, the answer is dropped.
 */
public abstract class Tcallback<T> implements Callback<T> {
    private static final int SUCCESS = 200;
    private static final int NETWORK_ERROR = -1;

    private final WeakReference<Object> owner;
    private boolean acceptNullData = false;
    private boolean showToast = true;
    private List<Integer> ignoreCodes;

    public Tcallback() {
        this(null);
    }

    public Tcallback(Object owner) {
        this.owner = owner == null ? null : new WeakReference<>(owner);
    }

    public abstract void onCallback(T result, int code);

    public Tcallback<T> acceptNullData(boolean accept) {
        acceptNullData = accept;
        return this;
    }

    public Tcallback<T> showToast(boolean show) {
        showToast = show;
        return this;
    }

    public Tcallback<T> setIgnoreCode(List<Integer> codes) {
        ignoreCodes = codes;
        return this;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (isOwnerGone()) {
            return;
        }
        T body = response.body();
        if (!response.isSuccessful() || body == null) {
            LogUtil.dx("Tcallback -> " + call.request().url() + " http " + response.code());
            onCallback(failResult(response.code(), response.message()), -Math.abs(response.code()));
            return;
        }
        if (!(body instanceof BaseEntity)) {
            onCallback(body, response.code());
            return;
        }
        BaseEntity<?> entity = (BaseEntity<?>) body;
        if (entity.code != SUCCESS) {
            LogUtil.dx("Tcallback -> " + call.request().url() + " code=" + entity.code + " msg=" + entity.msg);
            if (ignoreCodes == null || !ignoreCodes.contains(entity.code)) {
                EventBus.getDefault().post(new ErrorCode(entity.code, entity.msg == null ? "" : entity.msg));
                // 300 to 304 are handled through ErrorCode by the activities themselves.
                if (showToast && (entity.code < 300 || entity.code > 304) && !TextUtils.isEmpty(entity.msg)) {
                    ToastUtil.show(entity.msg);
                }
            }
            onCallback(body, -Math.abs(entity.code));
            return;
        }
        if (entity.data == null && !acceptNullData) {
            onCallback(body, -entity.code);
            return;
        }
        onCallback(body, entity.code);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (call.isCanceled() || isOwnerGone()) {
            return;
        }
        LogUtil.dx("Tcallback -> " + call.request().url() + " failed: " + t);
        onCallback(failResult(NETWORK_ERROR, t.getMessage()), NETWORK_ERROR);
    }

    private boolean isOwnerGone() {
        if (owner == null) {
            return false;
        }
        Object o = owner.get();
        if (o == null) {
            return true;
        }
        if (o instanceof Fragment) {
            return !((Fragment) o).isAdded();
        }
        if (o instanceof Activity && ((Activity) o).isDestroyed()) {
            return true;
        }
        return o instanceof LifecycleOwner
                && ((LifecycleOwner) o).getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }

    /**
     * An empty BaseEntity carrying the failure, when this callback's type argument is BaseEntity.
     */
    @SuppressWarnings("unchecked")
    private T failResult(int code, String msg) {
        Class<?> clz = getClass();
        while (clz != null && clz.getSuperclass() != Tcallback.class) {
            clz = clz.getSuperclass();
        }
        if (clz == null || !(clz.getGenericSuperclass() instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) clz.getGenericSuperclass()).getActualTypeArguments()[0];
        Type raw = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
        if (raw != BaseEntity.class) {
            return null;
        }
        BaseEntity<Object> entity = new BaseEntity<>();
        entity.code = code;
        entity.msg = msg;
        return (T) entity;
    }
}
