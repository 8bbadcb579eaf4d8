/*
 * Single-method callback interface that receives a BindPhoneFragment instance.
 */
package app.inject;

public interface BindPhoneCallback {
    void onPhoneBound(BindPhoneFragment fragment);
}
