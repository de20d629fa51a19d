package com.belmetro.mindmeter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class NavigationTest extends AppTestBase {

    @Test
    public void launcherOpensTheTopicGrid() throws Exception {
        Navigation_Activity navigation = launch();
        String shown = screen(navigation.getWindow().getDecorView());
        assertEquals("Definite Goal", shown.split("\n")[0]);
    }
}
