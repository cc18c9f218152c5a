// Stand-in for Firebase Installations' auth-token result (obfuscated e_2), which no registry serves
// here. The project names it only as the result type of InstallationIdProvider.getAuthToken.
package com.google.firebase.installations;

public abstract class e_2 {
}
