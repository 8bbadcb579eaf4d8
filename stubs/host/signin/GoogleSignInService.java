package signin;

import android.content.Intent;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;

/**
 * Plain stand-in (host side) for the Google sign-in service that Play services runs: the app's
 * Google SDK (play-services-auth, the real one) starts its sign-in screen, and here no Play
 * services answer it. {@link #isSignIn} tells that screen's intent; {@link #answer} is what the
 * screen hands back when the user picks an account: a signed-in account carrying an id token in
 * Google's form (a JWT whose claims name the account's id, email and name; unsigned here), which the
 * app sends on to its backend as a sign-in service's token.
 */
public final class GoogleSignInService {
    private GoogleSignInService() {
    }

    /** Whether the intent opens the Google sign-in screen (the SDK's sign-in hub). */
    public static boolean isSignIn(Intent intent) {
        return intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().endsWith(".auth.api.signin.internal.SignInHubActivity");
    }

    /** The sign-in screen's result for the account of this email: its id token names it. */
    public static Intent answer(String email, String name) {
        String id = "gid-" + Integer.toHexString(email.hashCode());
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", "https://accounts.google.com");
        claims.addProperty("sub", id);
        claims.addProperty("email", email);
        claims.addProperty("name", name);
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        String idToken = base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 3);
        SafeParcelWriter.writeString(parcel, 2, id, false);
        SafeParcelWriter.writeString(parcel, 3, idToken, false);
        SafeParcelWriter.writeString(parcel, 4, email, false);
        SafeParcelWriter.writeString(parcel, 5, name, false);
        SafeParcelWriter.writeLong(parcel, 8, System.currentTimeMillis() / 1000 + 3600);
        SafeParcelWriter.writeString(parcel, 9, "obf-" + email.hashCode(), false);
        SafeParcelWriter.writeTypedList(parcel, 10, new ArrayList<com.google.android.gms.common.api.Scope>(), false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        GoogleSignInAccount account = GoogleSignInAccount.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", new Status(0));
    }
}
