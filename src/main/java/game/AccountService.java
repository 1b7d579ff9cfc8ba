package game;

/**
 * The player account service; only passed along.
 */
public class AccountService {
}
