// Stand-in for Firebase internals (no registry serves these merged names): the members androidx/room/j and k call.
package com.google.firebase.events;

public class a {
}
