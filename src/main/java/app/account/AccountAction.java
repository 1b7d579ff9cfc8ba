/*
 * The account button's action: with id 1, run asks the account service to show the account, and
 * with any other id it does nothing.
 */
package app.account;

import app.navigation.AccountService;

/**
 * The menu's account button, by id.
 */
public final class AccountAction implements Runnable {
    public final AccountService service;
    public final int id;

    public AccountAction(AccountService service, int id) {
        this.service = service;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 1:
                service.showAccount();
                break;
            default:
                break;
        }
    }
}
