package options;

/** Stand-in for the options type of a foreign fetch method merged into billing.BillingClientBase; nothing of it is used. */
public interface FetchOptions {
}
