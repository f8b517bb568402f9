/*
 * Requests a Play Integrity token as soon as an instance is constructed, using the supplied
 * requestHash as the nonce. It relays the outcome to the listener: the token on success, an error
 * call on failure, and a cancel call. Callbacks arrive asynchronously after the constructor
 * returns, so the listener must be ready before construction. The hash is not passed back;
 * listener methods receive an empty string in its place.
 */
package com.cylenia.vpn.utils;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenRequest;
import com.google.android.play.core.integrity.IntegrityTokenResponse;

public class GoogleIntegrityUtil {
    public final Context context;

    /**
     * Callers implement this to receive the outcome; the hash parameters are filled by this class
     * with an empty string.
     */
    public interface IntegrityCheckListener{
        void onIntegrityResult(String response, String requestHash);
        void onIntegrityError();
        void onIntegrityCanceled(String requestHash);
    }

    public final IntegrityCheckListener listener;

    public GoogleIntegrityUtil(Context context, String requestHash, IntegrityCheckListener listener){
        this.context = context;
        this.listener = listener;

        // create an instance of a manager
        IntegrityManager integrityManager = IntegrityManagerFactory.create(this.context);

        IntegrityTokenRequest.Builder tokenRequest = IntegrityTokenRequest.builder();
        // The caller's requestHash becomes the request nonce, tying the returned token to that
        // value.
        IntegrityTokenRequest integrityTokenRequest = tokenRequest.setNonce(requestHash).build();

        // request integrity token
        Task<IntegrityTokenResponse> integrityTokenResponse = integrityManager.requestIntegrityToken(integrityTokenRequest);
        integrityTokenResponse.addOnSuccessListener(this::OnSuccessListener);
        integrityTokenResponse.addOnFailureListener(this::OnFailureListener);
        integrityTokenResponse.addOnCanceledListener(this::OnCanceledListener);
    }

    private void OnSuccessListener(IntegrityTokenResponse response){
        this.listener.onIntegrityResult(response.token(), "");
    }
    /**
     * The exception is not forwarded; listeners learn only that the request failed.
     */
    private void OnFailureListener(Exception e){
        this.listener.onIntegrityError();
    }
    private void OnCanceledListener(){
        this.listener.onIntegrityCanceled("");
    }
}
