package teach.core.models;

/**
 * Reply of login.yandex.ru/info. No key is read by the present code.
 */
public class YandexModel {
}
