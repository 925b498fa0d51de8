package billing;

/** Stand-in for the visitor type of a foreign accept method merged into BillingClientBase; nothing of it is used. */
public interface ClientVisitor {
}
