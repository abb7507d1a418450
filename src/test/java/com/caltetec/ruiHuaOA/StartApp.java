/*
 * Runs the app under Robolectric inside a JUnit test and drives it from standard input, one
 * command per line. main hands the class to JUnitCore, the @BeforeClass method starts the servers
 * once, and run launches a single Phone that every command then acts on. Each command's output, or
 * an error line, is followed by "ok", so a script can send a line and read up to that marker.
 */
package com.caltetec.ruiHuaOA;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The start: runs the app under Robolectric as on a phone and reads commands on standard input
 * (screen, tap ID [N], swipe ID [N] [left|up|down], type ID TEXT, key ID NAME, back, wait MS, shot FILE, push JSON, pick FILE, reopen, quit). Run it with tools/start.sh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    public static void main(String[] args) {
        // The exit status is 0 only when the run test passed, which also covers a session that
        // ends through quit or end of input.
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @BeforeClass
    public static void servers() throws Exception {
        Phone.startServers();
    }

    @Test
    public void run() throws Exception {
        Phone phone = new Phone();
        phone.launch();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        System.out.println("ready: screen | tap ID [N] | swipe ID [N] [left|up|down] | type ID TEXT | key ID NAME | back | wait MS | shot FILE | push JSON | pick FILE | reopen | quit");
        for (String line; (line = in.readLine()) != null; ) {
            // The line is split into at most three words so that the last word keeps its spaces;
            // for example "type et_name 冯 九" gives ["type", "et_name", "冯 九"].
            String[] w = line.trim().split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "screen": System.out.print(phone.screen()); break;
                    case "tap": phone.tap(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0); break;
                    // The third word may hold a count, a direction, or both: "3 left" gives count
                    // 3 and direction "left" once digits and spaces are stripped, while "up" gives
                    // count 0 and "up".
                    case "swipe": phone.swipe(w[1], w.length > 2 && w[2].matches("\\d+.*") ? Integer.parseInt(w[2].split(" ")[0]) : 0,
                            w.length > 2 ? w[2].replaceAll("[\\d ]", "") : ""); break;
                    // {sms} in the text is replaced with the backend's last code, so a script can
                    // enter an SMS code it has not seen.
                    case "type": phone.type(w[1], w.length > 2 ? w[2].replace("{sms}", Phone.backend.lastCode()) : ""); break;
                    case "key": phone.key(w[1], w[2]); break;
                    case "back": phone.back(); break;
                    case "wait": phone.waitMs(Long.parseLong(w[1])); break;
                    case "shot": phone.shot(w[1]); break;
                    // push and pick are both four letters long, so the rest of the line is taken
                    // whole and JSON or a path with spaces survives.
                    case "push": phone.push(line.trim().substring(4).trim()); break;
                    case "pick": phone.pick(new java.io.File(line.trim().substring(4).trim())); break;
                    case "reopen": phone.reopen(); break;
                    case "quit": return;
                    case "": break;
                    default: System.out.println("unknown command: " + w[0]);
                }
            } catch (Exception | Error e) {
                System.out.println("error: " + e);
            }
            // "ok" is printed after every line, including unknown commands and errors, and is
            // flushed because standard output may be a pipe.
            System.out.println("ok");
            System.out.flush();
        }
    }
}
