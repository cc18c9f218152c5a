// Stand-in for the Google measurement SDK's extension field set (obfuscated b2_2), which no registry
// serves. The project only names the type (ExtendableMessage.extensions).
package com.google.android.gms.internal.measurement;

public final class b2_2 {
}
