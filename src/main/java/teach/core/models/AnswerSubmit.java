package teach.core.models;

/**
 * Reply of the track, check, like and settings calls. Callers only test that it arrived, so no
 * key is read.
 */
public class AnswerSubmit {
}
