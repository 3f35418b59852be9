/*
 * An empty package-private class with no members or behaviour.
 */
package com.meizu.play.quickgame.widget.dialog;

class DialogStub {
}
