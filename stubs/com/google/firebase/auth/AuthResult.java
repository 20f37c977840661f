// Stand-in for Firebase Auth's AuthResult: the result of a sign-up in an in-memory account list for running this app here; not the maker's code.
package com.google.firebase.auth;

public interface AuthResult {
}
