package com.talronex.filter;

/** The jobs of PluginTest, through this module's own plug-in. */
class ChatFilterTest extends PluginTest {

    ChatFilterTest() {
        super("ChatFilter");
    }
}
