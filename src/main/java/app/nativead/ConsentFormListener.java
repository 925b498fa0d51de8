package app.nativead;

public final class ConsentFormListener implements x9.b_2.a_2 {

    public final ConsentLoadListener owner;

    public ConsentFormListener(ConsentLoadListener outer) {
        this.owner = outer;
    }

    @Override
    public final void a(x9.f_2 formError) {
        ConsentManager outer2 = owner.owner;
        // A form error also resolves consent. Without an error, consent resolves only when
        // consentInformation.a() is true.
        if (formError != null || outer2.consentInformation.a()) {
            outer2.onConsentResolved();
        }
    }
}
