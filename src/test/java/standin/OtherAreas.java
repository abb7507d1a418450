package standin;

/**
 * For this area's tests: what a path that another area serves answers, handed in until that area's part is
 * there (an answer it already gives is kept): userInfo/setup/validatePassword (the way in and settings).
 */
public final class OtherAreas {
    public static void handIn(Backend b) {
        b.routes.putIfAbsent("userInfo/setup/validatePassword", r -> r.user.get("password").getAsString().equals(r.get("password"))
                ? Backend.ok("验证成功", null) : Backend.fail("密码错误"));
    }
}
