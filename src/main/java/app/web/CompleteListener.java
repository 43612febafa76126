package app.web;

import app.toearn.money.today.MainActivity;

public class CompleteListener implements d.d.a.a.l.c_2<d.d.c.g.a_2> {



    public CompleteListener(MainActivity activity) {

    }

    @Override
    public void a(d.d.a.a.l.g_2<d.d.c.g.a_2> task) {
        if (!task.d()) {
        }
    }
}
