// Sample game "Snake Run" for the stand-in server: tells the host through the JS bridge that it has started.
var bridge = "com/meizu/play/quickgame/JsBridge";
jsb.reflection.callStaticMethod(bridge, "onGameStart", "()V");
