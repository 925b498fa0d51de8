package request;

/** Stand-in for the request type of a foreign fetch method merged into billing.BillingClientBase; nothing of it is used. */
public interface FetchRequest {
}
