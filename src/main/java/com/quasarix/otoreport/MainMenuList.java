/*
 * Holds the four main menu labels in a fixed order and is filled once, when
 * MainActivity.MenuAdapter creates it.
 */
package com.quasarix.otoreport;

import java.util.ArrayList;

class MainMenuList extends ArrayList<String>
{
    final MainActivity.MenuAdapter owner;

    MainMenuList(MainActivity.MenuAdapter adapter)
    {
        this.owner = adapter;
        add("Transaksi");
        add("Menu Agen");
        add("Data History");
        add("News");
    }
}
