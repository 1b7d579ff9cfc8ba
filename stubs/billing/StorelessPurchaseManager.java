package billing;

import android.app.Activity;

import com.badlogic.gdx.pay.GdxPayException;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in base of gdx-pay's Android purchase managers, which no package registry serves. It
 * connects to no store: it records each call, restores no transaction, and every purchase fails,
 * so nothing is ever bought.
 */
public abstract class StorelessPurchaseManager implements PurchaseManager {
    public final Activity activity;
    public final List<String> calls = new ArrayList<>();
    public PurchaseObserver observer;
    public boolean installed;

    protected StorelessPurchaseManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Ignores config and autoFetchInformation and calls handleInstall at once, while gdx-pay's
     * Android managers first connect to the store, then report the install or an install error.
     */
    @Override
    public void install(PurchaseObserver observer, PurchaseManagerConfig config, boolean autoFetchInformation) {
        calls.add("install");
        this.observer = observer;
        installed = true;
        observer.handleInstall();
    }

    @Override
    public boolean installed() {
        return installed;
    }

    @Override
    public void dispose() {
        calls.add("dispose");
        installed = false;
        observer = null;
    }

    @Override
    public void purchase(String identifier) {
        calls.add("purchase " + identifier);
        if (observer != null)
            observer.handlePurchaseError(new GdxPayException("No store: " + identifier + " was not bought"));
    }

    @Override
    public void purchaseRestore() {
        calls.add("purchaseRestore");
        if (observer != null)
            observer.handleRestore(new Transaction[0]);
    }

    @Override
    public Information getInformation(String identifier) {
        return Information.UNAVAILABLE;
    }
}
