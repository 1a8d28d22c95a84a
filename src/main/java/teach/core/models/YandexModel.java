package teach.core.models;

/**
 * Reply of login.yandex.ru/info (format=json): the Yandex user id and the default e-mail, which
 * the login screen passes on to the social sign-in.
 */
public class YandexModel {

    private String id;

    private String default_email;

    public String getId() {
        return id;
    }

    public String getDefault_email() {
        return default_email;
    }
}
