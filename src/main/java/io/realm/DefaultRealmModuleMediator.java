/*
 * Routes the per-class operations of a Realm database to the generated proxy class that serves one
 * model type. A fixed set of 51 model classes is registered once in a static, unmodifiable set.
 * Each overridden method compares the requested or derived Class against those classes with
 * equals, always in the same order, and forwards its arguments to the matching proxy's static
 * method or constructor. Schema setup runs through the expected schema map and column-info
 * creation; object work runs through instance creation, copying, inserting, JSON import and
 * detached copies. Any class outside the set reaches the exception from
 * getMissingProxyClassException.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marked as a module with the RealmModule annotation and extends RealmProxyMediator, whose
 * abstract methods are implemented below as explicit if chains over the same 51 classes. A new
 * model class needs an entry in the static set, an entry in the schema map and a branch in every
 * chain. Otherwise, whichever method lacks the branch sends that class to the missing-proxy
 * exception when it is used.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Registry of the 51 model classes this mediator serves. getModelClasses hands out this same
     * object on every call. The if chains in the other methods test exactly these classes, so a
     * class present here but missing from a chain is only reported through the missing-proxy
     * exception when that chain runs.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Built in a local mutable set because the final field must be assigned once, after all
        // adds are done. The capacity hint of 51 equals the number of add calls below. Each add
        // names a distinct class, so the finished set has size 51.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(51);
        // Comments comes from the api.tmpmodels package, while most entries come from
        // teach.core.models. The set holds Class objects, so this entry is distinct from
        // teach.core.models.Comment further down even though the two simple names differ by one
        // letter.
        modelClasses.add(teach.core.api.tmpmodels.Comments.class);
        modelClasses.add(teach.core.models.SocialConnection.class);
        modelClasses.add(teach.core.models.NotifMeta.class);
        modelClasses.add(teach.core.models.ResultObject.class);
        modelClasses.add(teach.core.models.Answer.class);
        modelClasses.add(teach.core.models.AccountModel.class);
        modelClasses.add(teach.core.models.Section.class);
        modelClasses.add(teach.core.models.MaterialSource.class);
        modelClasses.add(teach.core.models.Block.class);
        modelClasses.add(teach.core.models.AnswerData.class);
        modelClasses.add(teach.core.models.StartTest.class);
        modelClasses.add(teach.core.models.CourseModel.class);
        // Material is registered separately from MaterialSource above and MaterialProgress below.
        // Set membership and every dispatch test in this mediator use exact Class equality, so
        // none of these three stands in for another.
        modelClasses.add(teach.core.models.Material.class);
        modelClasses.add(teach.core.models.CompScore.class);
        modelClasses.add(teach.core.models.Filters.class);
        modelClasses.add(teach.core.models.Features.class);
        modelClasses.add(teach.core.models.AttachmentTest.class);
        modelClasses.add(teach.core.models.CourseProgress.class);
        modelClasses.add(teach.core.models.Task.class);
        modelClasses.add(teach.core.models.SurveyVariants.class);
        modelClasses.add(teach.core.models.AnswerDataCorrect.class);
        modelClasses.add(teach.core.models.User.class);
        modelClasses.add(teach.core.models.SurveyFields.class);
        modelClasses.add(teach.core.models.TestQuestion.class);
        modelClasses.add(teach.core.models.ResultAnswer.class);
        modelClasses.add(teach.core.models.Attachment.class);
        modelClasses.add(teach.core.models.Link.class);
        modelClasses.add(teach.core.models.MaterialProgress.class);
        modelClasses.add(teach.core.models.TestResult.class);
        modelClasses.add(teach.core.models.Setting.class);
        modelClasses.add(teach.core.models.ResultQuestion.class);
        modelClasses.add(teach.core.models.Program.class);
        modelClasses.add(teach.core.models.Test.class);
        modelClasses.add(teach.core.models.NotifModel.class);
        modelClasses.add(teach.core.models.InCourseModel.class);
        modelClasses.add(teach.core.models.QuestionData.class);
        modelClasses.add(teach.core.models.Author.class);
        modelClasses.add(teach.core.models.Comment.class);
        modelClasses.add(teach.core.models.FiltersTmpModel.class);
        modelClasses.add(teach.core.models.OfflineModel.class);
        modelClasses.add(teach.core.models.OfflineProgramModel.class);
        modelClasses.add(teach.core.models.Attempt.class);
        modelClasses.add(teach.core.models.CourseAuthor.class);
        modelClasses.add(teach.core.models.Source.class);
        // MaterailWatched is registered under the class's own spelling. The proxy and the name
        // string later in this mediator repeat that spelling, so renaming the model class means
        // renaming it in every chain here too.
        modelClasses.add(teach.core.models.MaterailWatched.class);
        modelClasses.add(teach.core.models.SurveyLables.class);
        modelClasses.add(teach.core.models.Competence.class);
        modelClasses.add(teach.core.models.NewsModel.class);
        modelClasses.add(teach.core.models.Filter.class);
        modelClasses.add(teach.core.models.Survey.class);
        // RealmString lives in the utils package. The set's element type only admits classes
        // extending RealmModel, so it is a model like the others and is handled by every dispatch
        // chain in the same way.
        modelClasses.add(teach.core.utils.RealmString.class);
        // Wrapping in Collections.unmodifiableSet makes add or remove through the field throw
        // UnsupportedOperationException, so the registry is fixed once class initialization ends.
        // The local mutable set is not stored anywhere else, so the wrapper is the only way to
        // reach it.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the schema the database is expected to have, one OsObjectSchemaInfo per model class,
     * by calling each proxy's static getExpectedObjectSchemaInfo. The keys are the same 51 classes
     * as MODEL_CLASSES. A class in one list but not the other would leave the registered model
     * classes and the expected schema out of step.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A fresh HashMap is created on every call. Repeated calls query all 51 proxies again, and
        // each caller receives its own map that it can change without touching this mediator's
        // state.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(51);
        // A proxy is named by its model's fully qualified name with dots turned into underscores,
        // plus RealmProxy: teach.core.api.tmpmodels.Comments becomes
        // teach_core_api_tmpmodels_CommentsRealmProxy. These proxies are referenced without an
        // import, so they sit in this same io.realm package.
        infoMap.put(teach.core.api.tmpmodels.Comments.class, teach_core_api_tmpmodels_CommentsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.SocialConnection.class, teach_core_models_SocialConnectionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.NotifMeta.class, teach_core_models_NotifMetaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.ResultObject.class, teach_core_models_ResultObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.Answer.class, teach_core_models_AnswerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.AccountModel.class, teach_core_models_AccountModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.Section.class, teach_core_models_SectionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.MaterialSource.class, teach_core_models_MaterialSourceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.Block.class, teach_core_models_BlockRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.AnswerData.class, teach_core_models_AnswerDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.StartTest.class, teach_core_models_StartTestRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.CourseModel.class, teach_core_models_CourseModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.Material.class, teach_core_models_MaterialRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.CompScore.class, teach_core_models_CompScoreRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.Filters.class, teach_core_models_FiltersRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.Features.class, teach_core_models_FeaturesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.AttachmentTest.class, teach_core_models_AttachmentTestRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.CourseProgress.class, teach_core_models_CourseProgressRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.Task.class, teach_core_models_TaskRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.SurveyVariants.class, teach_core_models_SurveyVariantsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.AnswerDataCorrect.class, teach_core_models_AnswerDataCorrectRealmProxy.getExpectedObjectSchemaInfo());
        // User maps to teach_core_models_UserRealmProxy by the same naming rule. Every put uses a
        // distinct key, so no entry overwrites another and the finished map holds 51 entries.
        infoMap.put(teach.core.models.User.class, teach_core_models_UserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.SurveyFields.class, teach_core_models_SurveyFieldsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.TestQuestion.class, teach_core_models_TestQuestionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.ResultAnswer.class, teach_core_models_ResultAnswerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.Attachment.class, teach_core_models_AttachmentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.Link.class, teach_core_models_LinkRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.MaterialProgress.class, teach_core_models_MaterialProgressRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.TestResult.class, teach_core_models_TestResultRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.Setting.class, teach_core_models_SettingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.ResultQuestion.class, teach_core_models_ResultQuestionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.Program.class, teach_core_models_ProgramRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.Test.class, teach_core_models_TestRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.NotifModel.class, teach_core_models_NotifModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.InCourseModel.class, teach_core_models_InCourseModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.QuestionData.class, teach_core_models_QuestionDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.Author.class, teach_core_models_AuthorRealmProxy.getExpectedObjectSchemaInfo());
        // Comment's proxy is teach_core_models_CommentRealmProxy, while Comments above uses the
        // tmpmodels proxy. The package part of the proxy name keeps the two proxy classes apart
        // even though the model names are so close.
        infoMap.put(teach.core.models.Comment.class, teach_core_models_CommentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.FiltersTmpModel.class, teach_core_models_FiltersTmpModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.OfflineModel.class, teach_core_models_OfflineModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.OfflineProgramModel.class, teach_core_models_OfflineProgramModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.Attempt.class, teach_core_models_AttemptRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.CourseAuthor.class, teach_core_models_CourseAuthorRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.Source.class, teach_core_models_SourceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.MaterailWatched.class, teach_core_models_MaterailWatchedRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.SurveyLables.class, teach_core_models_SurveyLablesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.Competence.class, teach_core_models_CompetenceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.NewsModel.class, teach_core_models_NewsModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.Filter.class, teach_core_models_FilterRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(teach.core.models.Survey.class, teach_core_models_SurveyRealmProxy.getExpectedObjectSchemaInfo());
        // RealmString's entry comes from teach_core_utils_RealmStringRealmProxy, the same naming
        // rule with utils in place of models. It is the last put, and the key order here matches
        // the order of MODEL_CLASSES.
        infoMap.put(teach.core.utils.RealmString.class, teach_core_utils_RealmStringRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Creates the ColumnInfo for one model class by forwarding schemaInfo to the matching proxy's
     * static createColumnInfo. The object returned is of the proxy's own nested ColumnInfo type.
     * copyOrUpdate later casts the schema's column info back to that nested type, so both methods
     * must agree on which proxy serves which class.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The inherited class check runs before any comparison. After it, the chain calls
        // clazz.equals on the argument directly and adds no null handling of its own.
        checkClass(clazz);

        // Branches are tested top to bottom with exact Class equality, and the first match
        // returns. Each class appears once, so the order changes only the number of comparisons,
        // not the result: Comments matches on the first test, RealmString only after 50 failed
        // ones.
        if (clazz.equals(teach.core.api.tmpmodels.Comments.class)) {
            // schemaInfo is passed through unchanged. This mediator does not read it; only the
            // proxy does.
            return teach_core_api_tmpmodels_CommentsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.SocialConnection.class)) {
            return teach_core_models_SocialConnectionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.NotifMeta.class)) {
            return teach_core_models_NotifMetaRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.ResultObject.class)) {
            return teach_core_models_ResultObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.Answer.class)) {
            return teach_core_models_AnswerRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.AccountModel.class)) {
            return teach_core_models_AccountModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.Section.class)) {
            return teach_core_models_SectionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.MaterialSource.class)) {
            return teach_core_models_MaterialSourceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.Block.class)) {
            return teach_core_models_BlockRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.AnswerData.class)) {
            return teach_core_models_AnswerDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.StartTest.class)) {
            return teach_core_models_StartTestRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.CourseModel.class)) {
            return teach_core_models_CourseModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // Material is compared with equals, not isAssignableFrom, so it matches Material alone.
        // MaterialSource, tested earlier, and MaterialProgress, tested later, each reach their own
        // proxy.
        if (clazz.equals(teach.core.models.Material.class)) {
            return teach_core_models_MaterialRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.CompScore.class)) {
            return teach_core_models_CompScoreRealmProxy.createColumnInfo(schemaInfo);
        }
        // Filters is the 15th test. Filter, the 49th, and FiltersTmpModel, the 39th, are different
        // classes, so exact equality sends each to its own proxy despite the shared prefix.
        if (clazz.equals(teach.core.models.Filters.class)) {
            return teach_core_models_FiltersRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.Features.class)) {
            return teach_core_models_FeaturesRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.AttachmentTest.class)) {
            return teach_core_models_AttachmentTestRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.CourseProgress.class)) {
            return teach_core_models_CourseProgressRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.Task.class)) {
            return teach_core_models_TaskRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.SurveyVariants.class)) {
            return teach_core_models_SurveyVariantsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.AnswerDataCorrect.class)) {
            return teach_core_models_AnswerDataCorrectRealmProxy.createColumnInfo(schemaInfo);
        }
        // User is the 22nd of 51 comparisons. A request for User costs 21 failed equality tests
        // before teach_core_models_UserRealmProxy.createColumnInfo is reached.
        if (clazz.equals(teach.core.models.User.class)) {
            return teach_core_models_UserRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.SurveyFields.class)) {
            return teach_core_models_SurveyFieldsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.TestQuestion.class)) {
            return teach_core_models_TestQuestionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.ResultAnswer.class)) {
            return teach_core_models_ResultAnswerRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.Attachment.class)) {
            return teach_core_models_AttachmentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.Link.class)) {
            return teach_core_models_LinkRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.MaterialProgress.class)) {
            return teach_core_models_MaterialProgressRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.TestResult.class)) {
            return teach_core_models_TestResultRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.Setting.class)) {
            return teach_core_models_SettingRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.ResultQuestion.class)) {
            return teach_core_models_ResultQuestionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.Program.class)) {
            return teach_core_models_ProgramRealmProxy.createColumnInfo(schemaInfo);
        }
        // Test has its own exact branch. StartTest, AttachmentTest, TestQuestion and TestResult
        // are separate classes with separate branches, and none of them can be caught here.
        if (clazz.equals(teach.core.models.Test.class)) {
            return teach_core_models_TestRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.NotifModel.class)) {
            return teach_core_models_NotifModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.InCourseModel.class)) {
            return teach_core_models_InCourseModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.QuestionData.class)) {
            return teach_core_models_QuestionDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.Author.class)) {
            return teach_core_models_AuthorRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.Comment.class)) {
            return teach_core_models_CommentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.FiltersTmpModel.class)) {
            return teach_core_models_FiltersTmpModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.OfflineModel.class)) {
            return teach_core_models_OfflineModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.OfflineProgramModel.class)) {
            return teach_core_models_OfflineProgramModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.Attempt.class)) {
            return teach_core_models_AttemptRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.CourseAuthor.class)) {
            return teach_core_models_CourseAuthorRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.Source.class)) {
            return teach_core_models_SourceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.MaterailWatched.class)) {
            return teach_core_models_MaterailWatchedRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.SurveyLables.class)) {
            return teach_core_models_SurveyLablesRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.Competence.class)) {
            return teach_core_models_CompetenceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.NewsModel.class)) {
            return teach_core_models_NewsModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.Filter.class)) {
            return teach_core_models_FilterRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.models.Survey.class)) {
            return teach_core_models_SurveyRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(teach.core.utils.RealmString.class)) {
            // RealmString is the last branch and the longest path through the chain: it is reached
            // only after every teach.core.models class and Comments have failed to match.
            return teach_core_utils_RealmStringRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when clazz equals none of the 51 classes. getMissingProxyClassException
        // builds the exception and this line throws it, so the method never returns null.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the name string for a model class. For every entry this is exactly the class's
     * simple name without its package. The values are literals, so they stay the same if a class
     * moves to another package. Renaming a class means editing its literal by hand to keep the two
     * equal.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The same inherited check as in createColumnInfo runs before the equality chain.
        checkClass(clazz);

        if (clazz.equals(teach.core.api.tmpmodels.Comments.class)) {
            // teach.core.api.tmpmodels.Comments yields just Comments. The tmpmodels package is
            // dropped, so the string alone does not show which package the class came from.
            return "Comments";
        }
        if (clazz.equals(teach.core.models.SocialConnection.class)) {
            return "SocialConnection";
        }
        if (clazz.equals(teach.core.models.NotifMeta.class)) {
            return "NotifMeta";
        }
        if (clazz.equals(teach.core.models.ResultObject.class)) {
            return "ResultObject";
        }
        if (clazz.equals(teach.core.models.Answer.class)) {
            return "Answer";
        }
        if (clazz.equals(teach.core.models.AccountModel.class)) {
            return "AccountModel";
        }
        if (clazz.equals(teach.core.models.Section.class)) {
            return "Section";
        }
        if (clazz.equals(teach.core.models.MaterialSource.class)) {
            return "MaterialSource";
        }
        if (clazz.equals(teach.core.models.Block.class)) {
            return "Block";
        }
        if (clazz.equals(teach.core.models.AnswerData.class)) {
            return "AnswerData";
        }
        if (clazz.equals(teach.core.models.StartTest.class)) {
            return "StartTest";
        }
        if (clazz.equals(teach.core.models.CourseModel.class)) {
            return "CourseModel";
        }
        if (clazz.equals(teach.core.models.Material.class)) {
            return "Material";
        }
        if (clazz.equals(teach.core.models.CompScore.class)) {
            return "CompScore";
        }
        if (clazz.equals(teach.core.models.Filters.class)) {
            return "Filters";
        }
        if (clazz.equals(teach.core.models.Features.class)) {
            return "Features";
        }
        if (clazz.equals(teach.core.models.AttachmentTest.class)) {
            return "AttachmentTest";
        }
        if (clazz.equals(teach.core.models.CourseProgress.class)) {
            return "CourseProgress";
        }
        if (clazz.equals(teach.core.models.Task.class)) {
            return "Task";
        }
        if (clazz.equals(teach.core.models.SurveyVariants.class)) {
            return "SurveyVariants";
        }
        if (clazz.equals(teach.core.models.AnswerDataCorrect.class)) {
            return "AnswerDataCorrect";
        }
        if (clazz.equals(teach.core.models.User.class)) {
            // User maps to the literal User, found after 21 failed tests in this chain.
            return "User";
        }
        if (clazz.equals(teach.core.models.SurveyFields.class)) {
            return "SurveyFields";
        }
        if (clazz.equals(teach.core.models.TestQuestion.class)) {
            return "TestQuestion";
        }
        if (clazz.equals(teach.core.models.ResultAnswer.class)) {
            return "ResultAnswer";
        }
        if (clazz.equals(teach.core.models.Attachment.class)) {
            return "Attachment";
        }
        if (clazz.equals(teach.core.models.Link.class)) {
            return "Link";
        }
        if (clazz.equals(teach.core.models.MaterialProgress.class)) {
            return "MaterialProgress";
        }
        if (clazz.equals(teach.core.models.TestResult.class)) {
            return "TestResult";
        }
        if (clazz.equals(teach.core.models.Setting.class)) {
            return "Setting";
        }
        if (clazz.equals(teach.core.models.ResultQuestion.class)) {
            return "ResultQuestion";
        }
        if (clazz.equals(teach.core.models.Program.class)) {
            return "Program";
        }
        if (clazz.equals(teach.core.models.Test.class)) {
            return "Test";
        }
        if (clazz.equals(teach.core.models.NotifModel.class)) {
            return "NotifModel";
        }
        if (clazz.equals(teach.core.models.InCourseModel.class)) {
            return "InCourseModel";
        }
        if (clazz.equals(teach.core.models.QuestionData.class)) {
            return "QuestionData";
        }
        if (clazz.equals(teach.core.models.Author.class)) {
            return "Author";
        }
        if (clazz.equals(teach.core.models.Comment.class)) {
            // Comment and Comments come from different packages and yield strings that differ only
            // in the trailing s. No two branches in this chain return the same string.
            return "Comment";
        }
        if (clazz.equals(teach.core.models.FiltersTmpModel.class)) {
            return "FiltersTmpModel";
        }
        if (clazz.equals(teach.core.models.OfflineModel.class)) {
            return "OfflineModel";
        }
        if (clazz.equals(teach.core.models.OfflineProgramModel.class)) {
            return "OfflineProgramModel";
        }
        if (clazz.equals(teach.core.models.Attempt.class)) {
            return "Attempt";
        }
        if (clazz.equals(teach.core.models.CourseAuthor.class)) {
            return "CourseAuthor";
        }
        if (clazz.equals(teach.core.models.Source.class)) {
            return "Source";
        }
        if (clazz.equals(teach.core.models.MaterailWatched.class)) {
            // The literal keeps the class's own spelling, MaterailWatched. Changing the string
            // alone would make it differ from the class's simple name.
            return "MaterailWatched";
        }
        if (clazz.equals(teach.core.models.SurveyLables.class)) {
            return "SurveyLables";
        }
        if (clazz.equals(teach.core.models.Competence.class)) {
            return "Competence";
        }
        if (clazz.equals(teach.core.models.NewsModel.class)) {
            return "NewsModel";
        }
        if (clazz.equals(teach.core.models.Filter.class)) {
            return "Filter";
        }
        if (clazz.equals(teach.core.models.Survey.class)) {
            return "Survey";
        }
        if (clazz.equals(teach.core.utils.RealmString.class)) {
            // RealmString from the utils package yields RealmString, again without its package.
            return "RealmString";
        }
        // No branch matched, so the missing-proxy exception is thrown instead of a name.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates the proxy object for a database row of the given model class. The proxy's
     * constructor takes no arguments, so the realm, row, column info, default-value flag and
     * excluded field list reach the new proxy in this method only through the shared object
     * context. That context is filled before construction and cleared after it, whatever the
     * outcome.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and reused for both set and clear, so both calls act
        // on the same instance.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives typed as Object and is cast to BaseRealm here. A wrong type fails
            // with ClassCastException inside the try, so the finally block still clears the
            // context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class check runs after the context is filled and inside the try. A rejected
            // clazz still passes through the clear in finally.
            checkClass(clazz);

            if (clazz.equals(teach.core.api.tmpmodels.Comments.class)) {
                // clazz.cast returns the new proxy typed as E. This works because the Comments
                // proxy is a subclass of Comments, the same relation the getSuperclass logic in
                // copyOrUpdate depends on.
                return clazz.cast(new teach_core_api_tmpmodels_CommentsRealmProxy());
            }
            if (clazz.equals(teach.core.models.SocialConnection.class)) {
                return clazz.cast(new teach_core_models_SocialConnectionRealmProxy());
            }
            if (clazz.equals(teach.core.models.NotifMeta.class)) {
                return clazz.cast(new teach_core_models_NotifMetaRealmProxy());
            }
            if (clazz.equals(teach.core.models.ResultObject.class)) {
                return clazz.cast(new teach_core_models_ResultObjectRealmProxy());
            }
            if (clazz.equals(teach.core.models.Answer.class)) {
                return clazz.cast(new teach_core_models_AnswerRealmProxy());
            }
            if (clazz.equals(teach.core.models.AccountModel.class)) {
                return clazz.cast(new teach_core_models_AccountModelRealmProxy());
            }
            if (clazz.equals(teach.core.models.Section.class)) {
                return clazz.cast(new teach_core_models_SectionRealmProxy());
            }
            if (clazz.equals(teach.core.models.MaterialSource.class)) {
                return clazz.cast(new teach_core_models_MaterialSourceRealmProxy());
            }
            if (clazz.equals(teach.core.models.Block.class)) {
                return clazz.cast(new teach_core_models_BlockRealmProxy());
            }
            if (clazz.equals(teach.core.models.AnswerData.class)) {
                return clazz.cast(new teach_core_models_AnswerDataRealmProxy());
            }
            if (clazz.equals(teach.core.models.StartTest.class)) {
                return clazz.cast(new teach_core_models_StartTestRealmProxy());
            }
            if (clazz.equals(teach.core.models.CourseModel.class)) {
                return clazz.cast(new teach_core_models_CourseModelRealmProxy());
            }
            if (clazz.equals(teach.core.models.Material.class)) {
                return clazz.cast(new teach_core_models_MaterialRealmProxy());
            }
            if (clazz.equals(teach.core.models.CompScore.class)) {
                return clazz.cast(new teach_core_models_CompScoreRealmProxy());
            }
            if (clazz.equals(teach.core.models.Filters.class)) {
                return clazz.cast(new teach_core_models_FiltersRealmProxy());
            }
            if (clazz.equals(teach.core.models.Features.class)) {
                return clazz.cast(new teach_core_models_FeaturesRealmProxy());
            }
            if (clazz.equals(teach.core.models.AttachmentTest.class)) {
                return clazz.cast(new teach_core_models_AttachmentTestRealmProxy());
            }
            if (clazz.equals(teach.core.models.CourseProgress.class)) {
                return clazz.cast(new teach_core_models_CourseProgressRealmProxy());
            }
            if (clazz.equals(teach.core.models.Task.class)) {
                return clazz.cast(new teach_core_models_TaskRealmProxy());
            }
            if (clazz.equals(teach.core.models.SurveyVariants.class)) {
                return clazz.cast(new teach_core_models_SurveyVariantsRealmProxy());
            }
            if (clazz.equals(teach.core.models.AnswerDataCorrect.class)) {
                return clazz.cast(new teach_core_models_AnswerDataCorrectRealmProxy());
            }
            if (clazz.equals(teach.core.models.User.class)) {
                // A User proxy is built only when clazz is User itself. A new object is
                // constructed on each call, so two calls for the same row give two distinct proxy
                // objects.
                return clazz.cast(new teach_core_models_UserRealmProxy());
            }
            if (clazz.equals(teach.core.models.SurveyFields.class)) {
                return clazz.cast(new teach_core_models_SurveyFieldsRealmProxy());
            }
            if (clazz.equals(teach.core.models.TestQuestion.class)) {
                return clazz.cast(new teach_core_models_TestQuestionRealmProxy());
            }
            if (clazz.equals(teach.core.models.ResultAnswer.class)) {
                return clazz.cast(new teach_core_models_ResultAnswerRealmProxy());
            }
            if (clazz.equals(teach.core.models.Attachment.class)) {
                return clazz.cast(new teach_core_models_AttachmentRealmProxy());
            }
            if (clazz.equals(teach.core.models.Link.class)) {
                return clazz.cast(new teach_core_models_LinkRealmProxy());
            }
            if (clazz.equals(teach.core.models.MaterialProgress.class)) {
                return clazz.cast(new teach_core_models_MaterialProgressRealmProxy());
            }
            if (clazz.equals(teach.core.models.TestResult.class)) {
                return clazz.cast(new teach_core_models_TestResultRealmProxy());
            }
            if (clazz.equals(teach.core.models.Setting.class)) {
                return clazz.cast(new teach_core_models_SettingRealmProxy());
            }
            if (clazz.equals(teach.core.models.ResultQuestion.class)) {
                return clazz.cast(new teach_core_models_ResultQuestionRealmProxy());
            }
            if (clazz.equals(teach.core.models.Program.class)) {
                return clazz.cast(new teach_core_models_ProgramRealmProxy());
            }
            if (clazz.equals(teach.core.models.Test.class)) {
                return clazz.cast(new teach_core_models_TestRealmProxy());
            }
            if (clazz.equals(teach.core.models.NotifModel.class)) {
                return clazz.cast(new teach_core_models_NotifModelRealmProxy());
            }
            if (clazz.equals(teach.core.models.InCourseModel.class)) {
                return clazz.cast(new teach_core_models_InCourseModelRealmProxy());
            }
            if (clazz.equals(teach.core.models.QuestionData.class)) {
                return clazz.cast(new teach_core_models_QuestionDataRealmProxy());
            }
            if (clazz.equals(teach.core.models.Author.class)) {
                return clazz.cast(new teach_core_models_AuthorRealmProxy());
            }
            if (clazz.equals(teach.core.models.Comment.class)) {
                return clazz.cast(new teach_core_models_CommentRealmProxy());
            }
            if (clazz.equals(teach.core.models.FiltersTmpModel.class)) {
                return clazz.cast(new teach_core_models_FiltersTmpModelRealmProxy());
            }
            if (clazz.equals(teach.core.models.OfflineModel.class)) {
                return clazz.cast(new teach_core_models_OfflineModelRealmProxy());
            }
            if (clazz.equals(teach.core.models.OfflineProgramModel.class)) {
                return clazz.cast(new teach_core_models_OfflineProgramModelRealmProxy());
            }
            if (clazz.equals(teach.core.models.Attempt.class)) {
                return clazz.cast(new teach_core_models_AttemptRealmProxy());
            }
            if (clazz.equals(teach.core.models.CourseAuthor.class)) {
                return clazz.cast(new teach_core_models_CourseAuthorRealmProxy());
            }
            if (clazz.equals(teach.core.models.Source.class)) {
                return clazz.cast(new teach_core_models_SourceRealmProxy());
            }
            if (clazz.equals(teach.core.models.MaterailWatched.class)) {
                return clazz.cast(new teach_core_models_MaterailWatchedRealmProxy());
            }
            if (clazz.equals(teach.core.models.SurveyLables.class)) {
                return clazz.cast(new teach_core_models_SurveyLablesRealmProxy());
            }
            if (clazz.equals(teach.core.models.Competence.class)) {
                return clazz.cast(new teach_core_models_CompetenceRealmProxy());
            }
            if (clazz.equals(teach.core.models.NewsModel.class)) {
                return clazz.cast(new teach_core_models_NewsModelRealmProxy());
            }
            if (clazz.equals(teach.core.models.Filter.class)) {
                return clazz.cast(new teach_core_models_FilterRealmProxy());
            }
            if (clazz.equals(teach.core.models.Survey.class)) {
                // Survey gets its own branch; SurveyVariants, SurveyFields and SurveyLables are
                // tested earlier. The shared prefix plays no part because every test is exact
                // equality.
                return clazz.cast(new teach_core_models_SurveyRealmProxy());
            }
            if (clazz.equals(teach.core.utils.RealmString.class)) {
                return clazz.cast(new teach_core_utils_RealmStringRealmProxy());
            }
            // No class matched. The exception propagates only after finally has cleared the
            // context.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Clearing in finally means the context does not keep this call's realm, row or column
            // info after the method ends, on either the return paths or the exception path.
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set itself, not a copy. Every caller sees the same
        // object, and none can add or remove classes through it.
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into the realm through the matching proxy's static copyOrUpdate, passing the
     * update flag, the cache and the import flags through. Unlike most methods here, it takes no
     * Class argument and runs no inherited check; the class is derived from obj. So obj must not
     * be null: the instanceof test would be false and obj.getClass() would throw
     * NullPointerException.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original model which are the same class.
        Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // Deriving clazz, step by step: a managed teach_core_models_UserRealmProxy instance gives
        // its superclass User, and an unmanaged new User gives User directly, so both choose the
        // User branch below. An instance of some other subclass of a model is not a proxy, keeps
        // its own class and reaches the exception.
        if (clazz.equals(teach.core.api.tmpmodels.Comments.class)) {
            // Each branch fetches the column info for the model class from
            // realm.getSchema().getColumnInfo and casts it down to the proxy's nested type, here
            // CommentsColumnInfo. The cast holds when that column info is the object this
            // mediator's createColumnInfo got from the same proxy.
            return clazz.cast(teach_core_api_tmpmodels_CommentsRealmProxy.copyOrUpdate(realm, (teach_core_api_tmpmodels_CommentsRealmProxy.CommentsColumnInfo) realm.getSchema().getColumnInfo(teach.core.api.tmpmodels.Comments.class), (teach.core.api.tmpmodels.Comments) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.SocialConnection.class)) {
            return clazz.cast(teach_core_models_SocialConnectionRealmProxy.copyOrUpdate(realm, (teach_core_models_SocialConnectionRealmProxy.SocialConnectionColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.SocialConnection.class), (teach.core.models.SocialConnection) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.NotifMeta.class)) {
            return clazz.cast(teach_core_models_NotifMetaRealmProxy.copyOrUpdate(realm, (teach_core_models_NotifMetaRealmProxy.NotifMetaColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.NotifMeta.class), (teach.core.models.NotifMeta) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.ResultObject.class)) {
            return clazz.cast(teach_core_models_ResultObjectRealmProxy.copyOrUpdate(realm, (teach_core_models_ResultObjectRealmProxy.ResultObjectColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.ResultObject.class), (teach.core.models.ResultObject) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.Answer.class)) {
            return clazz.cast(teach_core_models_AnswerRealmProxy.copyOrUpdate(realm, (teach_core_models_AnswerRealmProxy.AnswerColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.Answer.class), (teach.core.models.Answer) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.AccountModel.class)) {
            return clazz.cast(teach_core_models_AccountModelRealmProxy.copyOrUpdate(realm, (teach_core_models_AccountModelRealmProxy.AccountModelColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.AccountModel.class), (teach.core.models.AccountModel) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.Section.class)) {
            return clazz.cast(teach_core_models_SectionRealmProxy.copyOrUpdate(realm, (teach_core_models_SectionRealmProxy.SectionColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.Section.class), (teach.core.models.Section) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.MaterialSource.class)) {
            return clazz.cast(teach_core_models_MaterialSourceRealmProxy.copyOrUpdate(realm, (teach_core_models_MaterialSourceRealmProxy.MaterialSourceColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.MaterialSource.class), (teach.core.models.MaterialSource) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.Block.class)) {
            return clazz.cast(teach_core_models_BlockRealmProxy.copyOrUpdate(realm, (teach_core_models_BlockRealmProxy.BlockColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.Block.class), (teach.core.models.Block) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.AnswerData.class)) {
            return clazz.cast(teach_core_models_AnswerDataRealmProxy.copyOrUpdate(realm, (teach_core_models_AnswerDataRealmProxy.AnswerDataColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.AnswerData.class), (teach.core.models.AnswerData) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.StartTest.class)) {
            return clazz.cast(teach_core_models_StartTestRealmProxy.copyOrUpdate(realm, (teach_core_models_StartTestRealmProxy.StartTestColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.StartTest.class), (teach.core.models.StartTest) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.CourseModel.class)) {
            return clazz.cast(teach_core_models_CourseModelRealmProxy.copyOrUpdate(realm, (teach_core_models_CourseModelRealmProxy.CourseModelColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.CourseModel.class), (teach.core.models.CourseModel) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.Material.class)) {
            return clazz.cast(teach_core_models_MaterialRealmProxy.copyOrUpdate(realm, (teach_core_models_MaterialRealmProxy.MaterialColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.Material.class), (teach.core.models.Material) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.CompScore.class)) {
            return clazz.cast(teach_core_models_CompScoreRealmProxy.copyOrUpdate(realm, (teach_core_models_CompScoreRealmProxy.CompScoreColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.CompScore.class), (teach.core.models.CompScore) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.Filters.class)) {
            return clazz.cast(teach_core_models_FiltersRealmProxy.copyOrUpdate(realm, (teach_core_models_FiltersRealmProxy.FiltersColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.Filters.class), (teach.core.models.Filters) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.Features.class)) {
            return clazz.cast(teach_core_models_FeaturesRealmProxy.copyOrUpdate(realm, (teach_core_models_FeaturesRealmProxy.FeaturesColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.Features.class), (teach.core.models.Features) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.AttachmentTest.class)) {
            return clazz.cast(teach_core_models_AttachmentTestRealmProxy.copyOrUpdate(realm, (teach_core_models_AttachmentTestRealmProxy.AttachmentTestColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.AttachmentTest.class), (teach.core.models.AttachmentTest) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.CourseProgress.class)) {
            return clazz.cast(teach_core_models_CourseProgressRealmProxy.copyOrUpdate(realm, (teach_core_models_CourseProgressRealmProxy.CourseProgressColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.CourseProgress.class), (teach.core.models.CourseProgress) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.Task.class)) {
            return clazz.cast(teach_core_models_TaskRealmProxy.copyOrUpdate(realm, (teach_core_models_TaskRealmProxy.TaskColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.Task.class), (teach.core.models.Task) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.SurveyVariants.class)) {
            return clazz.cast(teach_core_models_SurveyVariantsRealmProxy.copyOrUpdate(realm, (teach_core_models_SurveyVariantsRealmProxy.SurveyVariantsColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.SurveyVariants.class), (teach.core.models.SurveyVariants) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.AnswerDataCorrect.class)) {
            return clazz.cast(teach_core_models_AnswerDataCorrectRealmProxy.copyOrUpdate(realm, (teach_core_models_AnswerDataCorrectRealmProxy.AnswerDataCorrectColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.AnswerDataCorrect.class), (teach.core.models.AnswerDataCorrect) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.User.class)) {
            // The User branch casts obj to teach.core.models.User. That cast holds for both the
            // proxy and the plain model, since the proxy extends User. cache and flags are passed
            // on unchanged.
            return clazz.cast(teach_core_models_UserRealmProxy.copyOrUpdate(realm, (teach_core_models_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.User.class), (teach.core.models.User) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.SurveyFields.class)) {
            return clazz.cast(teach_core_models_SurveyFieldsRealmProxy.copyOrUpdate(realm, (teach_core_models_SurveyFieldsRealmProxy.SurveyFieldsColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.SurveyFields.class), (teach.core.models.SurveyFields) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.TestQuestion.class)) {
            return clazz.cast(teach_core_models_TestQuestionRealmProxy.copyOrUpdate(realm, (teach_core_models_TestQuestionRealmProxy.TestQuestionColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.TestQuestion.class), (teach.core.models.TestQuestion) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.ResultAnswer.class)) {
            return clazz.cast(teach_core_models_ResultAnswerRealmProxy.copyOrUpdate(realm, (teach_core_models_ResultAnswerRealmProxy.ResultAnswerColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.ResultAnswer.class), (teach.core.models.ResultAnswer) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.Attachment.class)) {
            return clazz.cast(teach_core_models_AttachmentRealmProxy.copyOrUpdate(realm, (teach_core_models_AttachmentRealmProxy.AttachmentColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.Attachment.class), (teach.core.models.Attachment) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.Link.class)) {
            return clazz.cast(teach_core_models_LinkRealmProxy.copyOrUpdate(realm, (teach_core_models_LinkRealmProxy.LinkColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.Link.class), (teach.core.models.Link) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.MaterialProgress.class)) {
            return clazz.cast(teach_core_models_MaterialProgressRealmProxy.copyOrUpdate(realm, (teach_core_models_MaterialProgressRealmProxy.MaterialProgressColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.MaterialProgress.class), (teach.core.models.MaterialProgress) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.TestResult.class)) {
            return clazz.cast(teach_core_models_TestResultRealmProxy.copyOrUpdate(realm, (teach_core_models_TestResultRealmProxy.TestResultColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.TestResult.class), (teach.core.models.TestResult) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.Setting.class)) {
            return clazz.cast(teach_core_models_SettingRealmProxy.copyOrUpdate(realm, (teach_core_models_SettingRealmProxy.SettingColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.Setting.class), (teach.core.models.Setting) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.ResultQuestion.class)) {
            return clazz.cast(teach_core_models_ResultQuestionRealmProxy.copyOrUpdate(realm, (teach_core_models_ResultQuestionRealmProxy.ResultQuestionColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.ResultQuestion.class), (teach.core.models.ResultQuestion) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.Program.class)) {
            return clazz.cast(teach_core_models_ProgramRealmProxy.copyOrUpdate(realm, (teach_core_models_ProgramRealmProxy.ProgramColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.Program.class), (teach.core.models.Program) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.Test.class)) {
            return clazz.cast(teach_core_models_TestRealmProxy.copyOrUpdate(realm, (teach_core_models_TestRealmProxy.TestColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.Test.class), (teach.core.models.Test) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.NotifModel.class)) {
            return clazz.cast(teach_core_models_NotifModelRealmProxy.copyOrUpdate(realm, (teach_core_models_NotifModelRealmProxy.NotifModelColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.NotifModel.class), (teach.core.models.NotifModel) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.InCourseModel.class)) {
            return clazz.cast(teach_core_models_InCourseModelRealmProxy.copyOrUpdate(realm, (teach_core_models_InCourseModelRealmProxy.InCourseModelColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.InCourseModel.class), (teach.core.models.InCourseModel) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.QuestionData.class)) {
            return clazz.cast(teach_core_models_QuestionDataRealmProxy.copyOrUpdate(realm, (teach_core_models_QuestionDataRealmProxy.QuestionDataColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.QuestionData.class), (teach.core.models.QuestionData) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.Author.class)) {
            return clazz.cast(teach_core_models_AuthorRealmProxy.copyOrUpdate(realm, (teach_core_models_AuthorRealmProxy.AuthorColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.Author.class), (teach.core.models.Author) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.Comment.class)) {
            return clazz.cast(teach_core_models_CommentRealmProxy.copyOrUpdate(realm, (teach_core_models_CommentRealmProxy.CommentColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.Comment.class), (teach.core.models.Comment) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.FiltersTmpModel.class)) {
            return clazz.cast(teach_core_models_FiltersTmpModelRealmProxy.copyOrUpdate(realm, (teach_core_models_FiltersTmpModelRealmProxy.FiltersTmpModelColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.FiltersTmpModel.class), (teach.core.models.FiltersTmpModel) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.OfflineModel.class)) {
            return clazz.cast(teach_core_models_OfflineModelRealmProxy.copyOrUpdate(realm, (teach_core_models_OfflineModelRealmProxy.OfflineModelColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.OfflineModel.class), (teach.core.models.OfflineModel) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.OfflineProgramModel.class)) {
            return clazz.cast(teach_core_models_OfflineProgramModelRealmProxy.copyOrUpdate(realm, (teach_core_models_OfflineProgramModelRealmProxy.OfflineProgramModelColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.OfflineProgramModel.class), (teach.core.models.OfflineProgramModel) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.Attempt.class)) {
            return clazz.cast(teach_core_models_AttemptRealmProxy.copyOrUpdate(realm, (teach_core_models_AttemptRealmProxy.AttemptColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.Attempt.class), (teach.core.models.Attempt) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.CourseAuthor.class)) {
            return clazz.cast(teach_core_models_CourseAuthorRealmProxy.copyOrUpdate(realm, (teach_core_models_CourseAuthorRealmProxy.CourseAuthorColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.CourseAuthor.class), (teach.core.models.CourseAuthor) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.Source.class)) {
            return clazz.cast(teach_core_models_SourceRealmProxy.copyOrUpdate(realm, (teach_core_models_SourceRealmProxy.SourceColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.Source.class), (teach.core.models.Source) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.MaterailWatched.class)) {
            return clazz.cast(teach_core_models_MaterailWatchedRealmProxy.copyOrUpdate(realm, (teach_core_models_MaterailWatchedRealmProxy.MaterailWatchedColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.MaterailWatched.class), (teach.core.models.MaterailWatched) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.SurveyLables.class)) {
            return clazz.cast(teach_core_models_SurveyLablesRealmProxy.copyOrUpdate(realm, (teach_core_models_SurveyLablesRealmProxy.SurveyLablesColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.SurveyLables.class), (teach.core.models.SurveyLables) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.Competence.class)) {
            return clazz.cast(teach_core_models_CompetenceRealmProxy.copyOrUpdate(realm, (teach_core_models_CompetenceRealmProxy.CompetenceColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.Competence.class), (teach.core.models.Competence) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.NewsModel.class)) {
            return clazz.cast(teach_core_models_NewsModelRealmProxy.copyOrUpdate(realm, (teach_core_models_NewsModelRealmProxy.NewsModelColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.NewsModel.class), (teach.core.models.NewsModel) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.Filter.class)) {
            return clazz.cast(teach_core_models_FilterRealmProxy.copyOrUpdate(realm, (teach_core_models_FilterRealmProxy.FilterColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.Filter.class), (teach.core.models.Filter) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.models.Survey.class)) {
            return clazz.cast(teach_core_models_SurveyRealmProxy.copyOrUpdate(realm, (teach_core_models_SurveyRealmProxy.SurveyColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.Survey.class), (teach.core.models.Survey) obj, update, cache, flags));
        }
        if (clazz.equals(teach.core.utils.RealmString.class)) {
            // The RealmString column info is looked up by the model class, not the proxy class,
            // and cast to RealmStringColumnInfo nested in the utils proxy. It is the last branch
            // before the exception.
            return clazz.cast(teach_core_utils_RealmStringRealmProxy.copyOrUpdate(realm, (teach_core_utils_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(teach.core.utils.RealmString.class), (teach.core.utils.RealmString) obj, update, cache, flags));
        }
        // Reached when the derived class is none of the 51 classes, for example a plain subclass
        // of a model that is not a proxy.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Writes one object into the realm through the matching proxy's static insert, passing along
     * the caller's cache map of models to Long values. An if-else chain ending in a throwing else
     * means exactly one proxy call or the exception happens.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original model which are the same class.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // The raw Class type is used here instead of the typed Class<E> of copyOrUpdate, because
        // no typed result is returned. The equality tests behave the same either way.
        if (clazz.equals(teach.core.api.tmpmodels.Comments.class)) {
            teach_core_api_tmpmodels_CommentsRealmProxy.insert(realm, (teach.core.api.tmpmodels.Comments) object, cache);
        } else if (clazz.equals(teach.core.models.SocialConnection.class)) {
            teach_core_models_SocialConnectionRealmProxy.insert(realm, (teach.core.models.SocialConnection) object, cache);
        } else if (clazz.equals(teach.core.models.NotifMeta.class)) {
            teach_core_models_NotifMetaRealmProxy.insert(realm, (teach.core.models.NotifMeta) object, cache);
        } else if (clazz.equals(teach.core.models.ResultObject.class)) {
            teach_core_models_ResultObjectRealmProxy.insert(realm, (teach.core.models.ResultObject) object, cache);
        } else if (clazz.equals(teach.core.models.Answer.class)) {
            teach_core_models_AnswerRealmProxy.insert(realm, (teach.core.models.Answer) object, cache);
        } else if (clazz.equals(teach.core.models.AccountModel.class)) {
            teach_core_models_AccountModelRealmProxy.insert(realm, (teach.core.models.AccountModel) object, cache);
        } else if (clazz.equals(teach.core.models.Section.class)) {
            teach_core_models_SectionRealmProxy.insert(realm, (teach.core.models.Section) object, cache);
        } else if (clazz.equals(teach.core.models.MaterialSource.class)) {
            teach_core_models_MaterialSourceRealmProxy.insert(realm, (teach.core.models.MaterialSource) object, cache);
        } else if (clazz.equals(teach.core.models.Block.class)) {
            teach_core_models_BlockRealmProxy.insert(realm, (teach.core.models.Block) object, cache);
        } else if (clazz.equals(teach.core.models.AnswerData.class)) {
            teach_core_models_AnswerDataRealmProxy.insert(realm, (teach.core.models.AnswerData) object, cache);
        } else if (clazz.equals(teach.core.models.StartTest.class)) {
            teach_core_models_StartTestRealmProxy.insert(realm, (teach.core.models.StartTest) object, cache);
        } else if (clazz.equals(teach.core.models.CourseModel.class)) {
            teach_core_models_CourseModelRealmProxy.insert(realm, (teach.core.models.CourseModel) object, cache);
        } else if (clazz.equals(teach.core.models.Material.class)) {
            teach_core_models_MaterialRealmProxy.insert(realm, (teach.core.models.Material) object, cache);
        } else if (clazz.equals(teach.core.models.CompScore.class)) {
            teach_core_models_CompScoreRealmProxy.insert(realm, (teach.core.models.CompScore) object, cache);
        } else if (clazz.equals(teach.core.models.Filters.class)) {
            teach_core_models_FiltersRealmProxy.insert(realm, (teach.core.models.Filters) object, cache);
        } else if (clazz.equals(teach.core.models.Features.class)) {
            teach_core_models_FeaturesRealmProxy.insert(realm, (teach.core.models.Features) object, cache);
        } else if (clazz.equals(teach.core.models.AttachmentTest.class)) {
            teach_core_models_AttachmentTestRealmProxy.insert(realm, (teach.core.models.AttachmentTest) object, cache);
        } else if (clazz.equals(teach.core.models.CourseProgress.class)) {
            teach_core_models_CourseProgressRealmProxy.insert(realm, (teach.core.models.CourseProgress) object, cache);
        } else if (clazz.equals(teach.core.models.Task.class)) {
            teach_core_models_TaskRealmProxy.insert(realm, (teach.core.models.Task) object, cache);
        } else if (clazz.equals(teach.core.models.SurveyVariants.class)) {
            teach_core_models_SurveyVariantsRealmProxy.insert(realm, (teach.core.models.SurveyVariants) object, cache);
        } else if (clazz.equals(teach.core.models.AnswerDataCorrect.class)) {
            teach_core_models_AnswerDataCorrectRealmProxy.insert(realm, (teach.core.models.AnswerDataCorrect) object, cache);
        } else if (clazz.equals(teach.core.models.User.class)) {
            teach_core_models_UserRealmProxy.insert(realm, (teach.core.models.User) object, cache);
        } else if (clazz.equals(teach.core.models.SurveyFields.class)) {
            teach_core_models_SurveyFieldsRealmProxy.insert(realm, (teach.core.models.SurveyFields) object, cache);
        } else if (clazz.equals(teach.core.models.TestQuestion.class)) {
            teach_core_models_TestQuestionRealmProxy.insert(realm, (teach.core.models.TestQuestion) object, cache);
        } else if (clazz.equals(teach.core.models.ResultAnswer.class)) {
            teach_core_models_ResultAnswerRealmProxy.insert(realm, (teach.core.models.ResultAnswer) object, cache);
        } else if (clazz.equals(teach.core.models.Attachment.class)) {
            teach_core_models_AttachmentRealmProxy.insert(realm, (teach.core.models.Attachment) object, cache);
        } else if (clazz.equals(teach.core.models.Link.class)) {
            teach_core_models_LinkRealmProxy.insert(realm, (teach.core.models.Link) object, cache);
        } else if (clazz.equals(teach.core.models.MaterialProgress.class)) {
            teach_core_models_MaterialProgressRealmProxy.insert(realm, (teach.core.models.MaterialProgress) object, cache);
        } else if (clazz.equals(teach.core.models.TestResult.class)) {
            teach_core_models_TestResultRealmProxy.insert(realm, (teach.core.models.TestResult) object, cache);
        } else if (clazz.equals(teach.core.models.Setting.class)) {
            teach_core_models_SettingRealmProxy.insert(realm, (teach.core.models.Setting) object, cache);
        } else if (clazz.equals(teach.core.models.ResultQuestion.class)) {
            teach_core_models_ResultQuestionRealmProxy.insert(realm, (teach.core.models.ResultQuestion) object, cache);
        } else if (clazz.equals(teach.core.models.Program.class)) {
            teach_core_models_ProgramRealmProxy.insert(realm, (teach.core.models.Program) object, cache);
        } else if (clazz.equals(teach.core.models.Test.class)) {
            teach_core_models_TestRealmProxy.insert(realm, (teach.core.models.Test) object, cache);
        } else if (clazz.equals(teach.core.models.NotifModel.class)) {
            teach_core_models_NotifModelRealmProxy.insert(realm, (teach.core.models.NotifModel) object, cache);
        } else if (clazz.equals(teach.core.models.InCourseModel.class)) {
            teach_core_models_InCourseModelRealmProxy.insert(realm, (teach.core.models.InCourseModel) object, cache);
        } else if (clazz.equals(teach.core.models.QuestionData.class)) {
            teach_core_models_QuestionDataRealmProxy.insert(realm, (teach.core.models.QuestionData) object, cache);
        } else if (clazz.equals(teach.core.models.Author.class)) {
            teach_core_models_AuthorRealmProxy.insert(realm, (teach.core.models.Author) object, cache);
        } else if (clazz.equals(teach.core.models.Comment.class)) {
            teach_core_models_CommentRealmProxy.insert(realm, (teach.core.models.Comment) object, cache);
        } else if (clazz.equals(teach.core.models.FiltersTmpModel.class)) {
            teach_core_models_FiltersTmpModelRealmProxy.insert(realm, (teach.core.models.FiltersTmpModel) object, cache);
        } else if (clazz.equals(teach.core.models.OfflineModel.class)) {
            teach_core_models_OfflineModelRealmProxy.insert(realm, (teach.core.models.OfflineModel) object, cache);
        } else if (clazz.equals(teach.core.models.OfflineProgramModel.class)) {
            teach_core_models_OfflineProgramModelRealmProxy.insert(realm, (teach.core.models.OfflineProgramModel) object, cache);
        } else if (clazz.equals(teach.core.models.Attempt.class)) {
            teach_core_models_AttemptRealmProxy.insert(realm, (teach.core.models.Attempt) object, cache);
        } else if (clazz.equals(teach.core.models.CourseAuthor.class)) {
            teach_core_models_CourseAuthorRealmProxy.insert(realm, (teach.core.models.CourseAuthor) object, cache);
        } else if (clazz.equals(teach.core.models.Source.class)) {
            teach_core_models_SourceRealmProxy.insert(realm, (teach.core.models.Source) object, cache);
        } else if (clazz.equals(teach.core.models.MaterailWatched.class)) {
            teach_core_models_MaterailWatchedRealmProxy.insert(realm, (teach.core.models.MaterailWatched) object, cache);
        } else if (clazz.equals(teach.core.models.SurveyLables.class)) {
            teach_core_models_SurveyLablesRealmProxy.insert(realm, (teach.core.models.SurveyLables) object, cache);
        } else if (clazz.equals(teach.core.models.Competence.class)) {
            teach_core_models_CompetenceRealmProxy.insert(realm, (teach.core.models.Competence) object, cache);
        } else if (clazz.equals(teach.core.models.NewsModel.class)) {
            teach_core_models_NewsModelRealmProxy.insert(realm, (teach.core.models.NewsModel) object, cache);
        } else if (clazz.equals(teach.core.models.Filter.class)) {
            teach_core_models_FilterRealmProxy.insert(realm, (teach.core.models.Filter) object, cache);
        } else if (clazz.equals(teach.core.models.Survey.class)) {
            teach_core_models_SurveyRealmProxy.insert(realm, (teach.core.models.Survey) object, cache);
        } else if (clazz.equals(teach.core.utils.RealmString.class)) {
            teach_core_utils_RealmStringRealmProxy.insert(realm, (teach.core.utils.RealmString) object, cache);
        } else {
            // Reached when the object's class, after any proxy subclass is stripped, is none of
            // the 51. This method has written nothing at that point.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection, using the class of its first element to choose one proxy for all
     * of them. An empty collection does nothing. A collection of one element goes through the
     * single-object proxy insert only, and the iterator step is skipped.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is created once and shared by both steps. A fresh iterator would start
        // again at the first element, which has already been passed to the single-object insert.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        // One cache map spans both steps and is sized to the collection: for 10 objects it starts
        // with a capacity hint of 10. Whatever the first insert puts into it is visible to the
        // iterator insert that follows.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // For an empty collection, hasNext is false at once. No class is derived, no proxy is
        // called and no exception is thrown, even though the empty cache map was already
        // allocated.
        if (iterator.hasNext()) {
            // The first object is inserted on its own; the rest are handed to the proxy's bulk insert.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original model which are the same class.
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            // This chain chooses the proxy for the first element only, in the same first-match
            // order as the single-object insert.
            if (clazz.equals(teach.core.api.tmpmodels.Comments.class)) {
                teach_core_api_tmpmodels_CommentsRealmProxy.insert(realm, (teach.core.api.tmpmodels.Comments) object, cache);
            } else if (clazz.equals(teach.core.models.SocialConnection.class)) {
                teach_core_models_SocialConnectionRealmProxy.insert(realm, (teach.core.models.SocialConnection) object, cache);
            } else if (clazz.equals(teach.core.models.NotifMeta.class)) {
                teach_core_models_NotifMetaRealmProxy.insert(realm, (teach.core.models.NotifMeta) object, cache);
            } else if (clazz.equals(teach.core.models.ResultObject.class)) {
                teach_core_models_ResultObjectRealmProxy.insert(realm, (teach.core.models.ResultObject) object, cache);
            } else if (clazz.equals(teach.core.models.Answer.class)) {
                teach_core_models_AnswerRealmProxy.insert(realm, (teach.core.models.Answer) object, cache);
            } else if (clazz.equals(teach.core.models.AccountModel.class)) {
                teach_core_models_AccountModelRealmProxy.insert(realm, (teach.core.models.AccountModel) object, cache);
            } else if (clazz.equals(teach.core.models.Section.class)) {
                teach_core_models_SectionRealmProxy.insert(realm, (teach.core.models.Section) object, cache);
            } else if (clazz.equals(teach.core.models.MaterialSource.class)) {
                teach_core_models_MaterialSourceRealmProxy.insert(realm, (teach.core.models.MaterialSource) object, cache);
            } else if (clazz.equals(teach.core.models.Block.class)) {
                teach_core_models_BlockRealmProxy.insert(realm, (teach.core.models.Block) object, cache);
            } else if (clazz.equals(teach.core.models.AnswerData.class)) {
                teach_core_models_AnswerDataRealmProxy.insert(realm, (teach.core.models.AnswerData) object, cache);
            } else if (clazz.equals(teach.core.models.StartTest.class)) {
                teach_core_models_StartTestRealmProxy.insert(realm, (teach.core.models.StartTest) object, cache);
            } else if (clazz.equals(teach.core.models.CourseModel.class)) {
                teach_core_models_CourseModelRealmProxy.insert(realm, (teach.core.models.CourseModel) object, cache);
            } else if (clazz.equals(teach.core.models.Material.class)) {
                teach_core_models_MaterialRealmProxy.insert(realm, (teach.core.models.Material) object, cache);
            } else if (clazz.equals(teach.core.models.CompScore.class)) {
                teach_core_models_CompScoreRealmProxy.insert(realm, (teach.core.models.CompScore) object, cache);
            } else if (clazz.equals(teach.core.models.Filters.class)) {
                teach_core_models_FiltersRealmProxy.insert(realm, (teach.core.models.Filters) object, cache);
            } else if (clazz.equals(teach.core.models.Features.class)) {
                teach_core_models_FeaturesRealmProxy.insert(realm, (teach.core.models.Features) object, cache);
            } else if (clazz.equals(teach.core.models.AttachmentTest.class)) {
                teach_core_models_AttachmentTestRealmProxy.insert(realm, (teach.core.models.AttachmentTest) object, cache);
            } else if (clazz.equals(teach.core.models.CourseProgress.class)) {
                teach_core_models_CourseProgressRealmProxy.insert(realm, (teach.core.models.CourseProgress) object, cache);
            } else if (clazz.equals(teach.core.models.Task.class)) {
                teach_core_models_TaskRealmProxy.insert(realm, (teach.core.models.Task) object, cache);
            } else if (clazz.equals(teach.core.models.SurveyVariants.class)) {
                teach_core_models_SurveyVariantsRealmProxy.insert(realm, (teach.core.models.SurveyVariants) object, cache);
            } else if (clazz.equals(teach.core.models.AnswerDataCorrect.class)) {
                teach_core_models_AnswerDataCorrectRealmProxy.insert(realm, (teach.core.models.AnswerDataCorrect) object, cache);
            } else if (clazz.equals(teach.core.models.User.class)) {
                teach_core_models_UserRealmProxy.insert(realm, (teach.core.models.User) object, cache);
            } else if (clazz.equals(teach.core.models.SurveyFields.class)) {
                teach_core_models_SurveyFieldsRealmProxy.insert(realm, (teach.core.models.SurveyFields) object, cache);
            } else if (clazz.equals(teach.core.models.TestQuestion.class)) {
                teach_core_models_TestQuestionRealmProxy.insert(realm, (teach.core.models.TestQuestion) object, cache);
            } else if (clazz.equals(teach.core.models.ResultAnswer.class)) {
                teach_core_models_ResultAnswerRealmProxy.insert(realm, (teach.core.models.ResultAnswer) object, cache);
            } else if (clazz.equals(teach.core.models.Attachment.class)) {
                teach_core_models_AttachmentRealmProxy.insert(realm, (teach.core.models.Attachment) object, cache);
            } else if (clazz.equals(teach.core.models.Link.class)) {
                teach_core_models_LinkRealmProxy.insert(realm, (teach.core.models.Link) object, cache);
            } else if (clazz.equals(teach.core.models.MaterialProgress.class)) {
                teach_core_models_MaterialProgressRealmProxy.insert(realm, (teach.core.models.MaterialProgress) object, cache);
            } else if (clazz.equals(teach.core.models.TestResult.class)) {
                teach_core_models_TestResultRealmProxy.insert(realm, (teach.core.models.TestResult) object, cache);
            } else if (clazz.equals(teach.core.models.Setting.class)) {
                teach_core_models_SettingRealmProxy.insert(realm, (teach.core.models.Setting) object, cache);
            } else if (clazz.equals(teach.core.models.ResultQuestion.class)) {
                teach_core_models_ResultQuestionRealmProxy.insert(realm, (teach.core.models.ResultQuestion) object, cache);
            } else if (clazz.equals(teach.core.models.Program.class)) {
                teach_core_models_ProgramRealmProxy.insert(realm, (teach.core.models.Program) object, cache);
            } else if (clazz.equals(teach.core.models.Test.class)) {
                teach_core_models_TestRealmProxy.insert(realm, (teach.core.models.Test) object, cache);
            } else if (clazz.equals(teach.core.models.NotifModel.class)) {
                teach_core_models_NotifModelRealmProxy.insert(realm, (teach.core.models.NotifModel) object, cache);
            } else if (clazz.equals(teach.core.models.InCourseModel.class)) {
                teach_core_models_InCourseModelRealmProxy.insert(realm, (teach.core.models.InCourseModel) object, cache);
            } else if (clazz.equals(teach.core.models.QuestionData.class)) {
                teach_core_models_QuestionDataRealmProxy.insert(realm, (teach.core.models.QuestionData) object, cache);
            } else if (clazz.equals(teach.core.models.Author.class)) {
                teach_core_models_AuthorRealmProxy.insert(realm, (teach.core.models.Author) object, cache);
            } else if (clazz.equals(teach.core.models.Comment.class)) {
                teach_core_models_CommentRealmProxy.insert(realm, (teach.core.models.Comment) object, cache);
            } else if (clazz.equals(teach.core.models.FiltersTmpModel.class)) {
                teach_core_models_FiltersTmpModelRealmProxy.insert(realm, (teach.core.models.FiltersTmpModel) object, cache);
            } else if (clazz.equals(teach.core.models.OfflineModel.class)) {
                teach_core_models_OfflineModelRealmProxy.insert(realm, (teach.core.models.OfflineModel) object, cache);
            } else if (clazz.equals(teach.core.models.OfflineProgramModel.class)) {
                teach_core_models_OfflineProgramModelRealmProxy.insert(realm, (teach.core.models.OfflineProgramModel) object, cache);
            } else if (clazz.equals(teach.core.models.Attempt.class)) {
                teach_core_models_AttemptRealmProxy.insert(realm, (teach.core.models.Attempt) object, cache);
            } else if (clazz.equals(teach.core.models.CourseAuthor.class)) {
                teach_core_models_CourseAuthorRealmProxy.insert(realm, (teach.core.models.CourseAuthor) object, cache);
            } else if (clazz.equals(teach.core.models.Source.class)) {
                teach_core_models_SourceRealmProxy.insert(realm, (teach.core.models.Source) object, cache);
            } else if (clazz.equals(teach.core.models.MaterailWatched.class)) {
                teach_core_models_MaterailWatchedRealmProxy.insert(realm, (teach.core.models.MaterailWatched) object, cache);
            } else if (clazz.equals(teach.core.models.SurveyLables.class)) {
                teach_core_models_SurveyLablesRealmProxy.insert(realm, (teach.core.models.SurveyLables) object, cache);
            } else if (clazz.equals(teach.core.models.Competence.class)) {
                teach_core_models_CompetenceRealmProxy.insert(realm, (teach.core.models.Competence) object, cache);
            } else if (clazz.equals(teach.core.models.NewsModel.class)) {
                teach_core_models_NewsModelRealmProxy.insert(realm, (teach.core.models.NewsModel) object, cache);
            } else if (clazz.equals(teach.core.models.Filter.class)) {
                teach_core_models_FilterRealmProxy.insert(realm, (teach.core.models.Filter) object, cache);
            } else if (clazz.equals(teach.core.models.Survey.class)) {
                teach_core_models_SurveyRealmProxy.insert(realm, (teach.core.models.Survey) object, cache);
            } else if (clazz.equals(teach.core.utils.RealmString.class)) {
                teach_core_utils_RealmStringRealmProxy.insert(realm, (teach.core.utils.RealmString) object, cache);
            } else {
                // An unrecognised first element ends the whole call here, before this method has
                // written any element.
                throw getMissingProxyClassException(clazz);
            }
            // With a single element, hasNext is false and the method ends after the one insert.
            // Otherwise clazz, still the first element's class, picks the proxy that receives all
            // remaining elements, whatever their own classes are.
            if(iterator.hasNext()) {
                // insert the rest of the objects.
                if (clazz.equals(teach.core.api.tmpmodels.Comments.class)) {
                    // The Comments proxy's iterator overload receives the shared iterator and
                    // cache, so that proxy, not this mediator, walks the elements after the first.
                    teach_core_api_tmpmodels_CommentsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.SocialConnection.class)) {
                    teach_core_models_SocialConnectionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.NotifMeta.class)) {
                    teach_core_models_NotifMetaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.ResultObject.class)) {
                    teach_core_models_ResultObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Answer.class)) {
                    teach_core_models_AnswerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.AccountModel.class)) {
                    teach_core_models_AccountModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Section.class)) {
                    teach_core_models_SectionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.MaterialSource.class)) {
                    teach_core_models_MaterialSourceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Block.class)) {
                    teach_core_models_BlockRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.AnswerData.class)) {
                    teach_core_models_AnswerDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.StartTest.class)) {
                    teach_core_models_StartTestRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.CourseModel.class)) {
                    teach_core_models_CourseModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Material.class)) {
                    teach_core_models_MaterialRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.CompScore.class)) {
                    teach_core_models_CompScoreRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Filters.class)) {
                    teach_core_models_FiltersRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Features.class)) {
                    teach_core_models_FeaturesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.AttachmentTest.class)) {
                    teach_core_models_AttachmentTestRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.CourseProgress.class)) {
                    teach_core_models_CourseProgressRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Task.class)) {
                    teach_core_models_TaskRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.SurveyVariants.class)) {
                    teach_core_models_SurveyVariantsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.AnswerDataCorrect.class)) {
                    teach_core_models_AnswerDataCorrectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.User.class)) {
                    // A list of three User objects, step by step: the first User goes to the
                    // single-object insert above, then this call gets the iterator with two Users
                    // left and the cache holding whatever the first call stored.
                    teach_core_models_UserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.SurveyFields.class)) {
                    teach_core_models_SurveyFieldsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.TestQuestion.class)) {
                    teach_core_models_TestQuestionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.ResultAnswer.class)) {
                    teach_core_models_ResultAnswerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Attachment.class)) {
                    teach_core_models_AttachmentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Link.class)) {
                    teach_core_models_LinkRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.MaterialProgress.class)) {
                    teach_core_models_MaterialProgressRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.TestResult.class)) {
                    teach_core_models_TestResultRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Setting.class)) {
                    teach_core_models_SettingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.ResultQuestion.class)) {
                    teach_core_models_ResultQuestionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Program.class)) {
                    teach_core_models_ProgramRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Test.class)) {
                    teach_core_models_TestRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.NotifModel.class)) {
                    teach_core_models_NotifModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.InCourseModel.class)) {
                    teach_core_models_InCourseModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.QuestionData.class)) {
                    teach_core_models_QuestionDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Author.class)) {
                    teach_core_models_AuthorRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Comment.class)) {
                    teach_core_models_CommentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.FiltersTmpModel.class)) {
                    teach_core_models_FiltersTmpModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.OfflineModel.class)) {
                    teach_core_models_OfflineModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.OfflineProgramModel.class)) {
                    teach_core_models_OfflineProgramModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Attempt.class)) {
                    teach_core_models_AttemptRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.CourseAuthor.class)) {
                    teach_core_models_CourseAuthorRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Source.class)) {
                    teach_core_models_SourceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.MaterailWatched.class)) {
                    teach_core_models_MaterailWatchedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.SurveyLables.class)) {
                    teach_core_models_SurveyLablesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Competence.class)) {
                    teach_core_models_CompetenceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.NewsModel.class)) {
                    teach_core_models_NewsModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Filter.class)) {
                    teach_core_models_FilterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Survey.class)) {
                    teach_core_models_SurveyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(teach.core.utils.RealmString.class)) {
                    teach_core_utils_RealmStringRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same dispatch as the single-object insert, but each branch calls the proxy's insertOrUpdate.
     * How clazz is derived, how the cache is passed and the throwing else are all unchanged.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original model which are the same class.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(teach.core.api.tmpmodels.Comments.class)) {
            teach_core_api_tmpmodels_CommentsRealmProxy.insertOrUpdate(realm, (teach.core.api.tmpmodels.Comments) obj, cache);
        } else if (clazz.equals(teach.core.models.SocialConnection.class)) {
            teach_core_models_SocialConnectionRealmProxy.insertOrUpdate(realm, (teach.core.models.SocialConnection) obj, cache);
        } else if (clazz.equals(teach.core.models.NotifMeta.class)) {
            teach_core_models_NotifMetaRealmProxy.insertOrUpdate(realm, (teach.core.models.NotifMeta) obj, cache);
        } else if (clazz.equals(teach.core.models.ResultObject.class)) {
            teach_core_models_ResultObjectRealmProxy.insertOrUpdate(realm, (teach.core.models.ResultObject) obj, cache);
        } else if (clazz.equals(teach.core.models.Answer.class)) {
            teach_core_models_AnswerRealmProxy.insertOrUpdate(realm, (teach.core.models.Answer) obj, cache);
        } else if (clazz.equals(teach.core.models.AccountModel.class)) {
            teach_core_models_AccountModelRealmProxy.insertOrUpdate(realm, (teach.core.models.AccountModel) obj, cache);
        } else if (clazz.equals(teach.core.models.Section.class)) {
            teach_core_models_SectionRealmProxy.insertOrUpdate(realm, (teach.core.models.Section) obj, cache);
        } else if (clazz.equals(teach.core.models.MaterialSource.class)) {
            teach_core_models_MaterialSourceRealmProxy.insertOrUpdate(realm, (teach.core.models.MaterialSource) obj, cache);
        } else if (clazz.equals(teach.core.models.Block.class)) {
            teach_core_models_BlockRealmProxy.insertOrUpdate(realm, (teach.core.models.Block) obj, cache);
        } else if (clazz.equals(teach.core.models.AnswerData.class)) {
            teach_core_models_AnswerDataRealmProxy.insertOrUpdate(realm, (teach.core.models.AnswerData) obj, cache);
        } else if (clazz.equals(teach.core.models.StartTest.class)) {
            teach_core_models_StartTestRealmProxy.insertOrUpdate(realm, (teach.core.models.StartTest) obj, cache);
        } else if (clazz.equals(teach.core.models.CourseModel.class)) {
            teach_core_models_CourseModelRealmProxy.insertOrUpdate(realm, (teach.core.models.CourseModel) obj, cache);
        } else if (clazz.equals(teach.core.models.Material.class)) {
            teach_core_models_MaterialRealmProxy.insertOrUpdate(realm, (teach.core.models.Material) obj, cache);
        } else if (clazz.equals(teach.core.models.CompScore.class)) {
            teach_core_models_CompScoreRealmProxy.insertOrUpdate(realm, (teach.core.models.CompScore) obj, cache);
        } else if (clazz.equals(teach.core.models.Filters.class)) {
            teach_core_models_FiltersRealmProxy.insertOrUpdate(realm, (teach.core.models.Filters) obj, cache);
        } else if (clazz.equals(teach.core.models.Features.class)) {
            teach_core_models_FeaturesRealmProxy.insertOrUpdate(realm, (teach.core.models.Features) obj, cache);
        } else if (clazz.equals(teach.core.models.AttachmentTest.class)) {
            teach_core_models_AttachmentTestRealmProxy.insertOrUpdate(realm, (teach.core.models.AttachmentTest) obj, cache);
        } else if (clazz.equals(teach.core.models.CourseProgress.class)) {
            teach_core_models_CourseProgressRealmProxy.insertOrUpdate(realm, (teach.core.models.CourseProgress) obj, cache);
        } else if (clazz.equals(teach.core.models.Task.class)) {
            teach_core_models_TaskRealmProxy.insertOrUpdate(realm, (teach.core.models.Task) obj, cache);
        } else if (clazz.equals(teach.core.models.SurveyVariants.class)) {
            teach_core_models_SurveyVariantsRealmProxy.insertOrUpdate(realm, (teach.core.models.SurveyVariants) obj, cache);
        } else if (clazz.equals(teach.core.models.AnswerDataCorrect.class)) {
            teach_core_models_AnswerDataCorrectRealmProxy.insertOrUpdate(realm, (teach.core.models.AnswerDataCorrect) obj, cache);
        } else if (clazz.equals(teach.core.models.User.class)) {
            teach_core_models_UserRealmProxy.insertOrUpdate(realm, (teach.core.models.User) obj, cache);
        } else if (clazz.equals(teach.core.models.SurveyFields.class)) {
            teach_core_models_SurveyFieldsRealmProxy.insertOrUpdate(realm, (teach.core.models.SurveyFields) obj, cache);
        } else if (clazz.equals(teach.core.models.TestQuestion.class)) {
            teach_core_models_TestQuestionRealmProxy.insertOrUpdate(realm, (teach.core.models.TestQuestion) obj, cache);
        } else if (clazz.equals(teach.core.models.ResultAnswer.class)) {
            teach_core_models_ResultAnswerRealmProxy.insertOrUpdate(realm, (teach.core.models.ResultAnswer) obj, cache);
        } else if (clazz.equals(teach.core.models.Attachment.class)) {
            teach_core_models_AttachmentRealmProxy.insertOrUpdate(realm, (teach.core.models.Attachment) obj, cache);
        } else if (clazz.equals(teach.core.models.Link.class)) {
            teach_core_models_LinkRealmProxy.insertOrUpdate(realm, (teach.core.models.Link) obj, cache);
        } else if (clazz.equals(teach.core.models.MaterialProgress.class)) {
            teach_core_models_MaterialProgressRealmProxy.insertOrUpdate(realm, (teach.core.models.MaterialProgress) obj, cache);
        } else if (clazz.equals(teach.core.models.TestResult.class)) {
            teach_core_models_TestResultRealmProxy.insertOrUpdate(realm, (teach.core.models.TestResult) obj, cache);
        } else if (clazz.equals(teach.core.models.Setting.class)) {
            teach_core_models_SettingRealmProxy.insertOrUpdate(realm, (teach.core.models.Setting) obj, cache);
        } else if (clazz.equals(teach.core.models.ResultQuestion.class)) {
            teach_core_models_ResultQuestionRealmProxy.insertOrUpdate(realm, (teach.core.models.ResultQuestion) obj, cache);
        } else if (clazz.equals(teach.core.models.Program.class)) {
            teach_core_models_ProgramRealmProxy.insertOrUpdate(realm, (teach.core.models.Program) obj, cache);
        } else if (clazz.equals(teach.core.models.Test.class)) {
            teach_core_models_TestRealmProxy.insertOrUpdate(realm, (teach.core.models.Test) obj, cache);
        } else if (clazz.equals(teach.core.models.NotifModel.class)) {
            teach_core_models_NotifModelRealmProxy.insertOrUpdate(realm, (teach.core.models.NotifModel) obj, cache);
        } else if (clazz.equals(teach.core.models.InCourseModel.class)) {
            teach_core_models_InCourseModelRealmProxy.insertOrUpdate(realm, (teach.core.models.InCourseModel) obj, cache);
        } else if (clazz.equals(teach.core.models.QuestionData.class)) {
            teach_core_models_QuestionDataRealmProxy.insertOrUpdate(realm, (teach.core.models.QuestionData) obj, cache);
        } else if (clazz.equals(teach.core.models.Author.class)) {
            teach_core_models_AuthorRealmProxy.insertOrUpdate(realm, (teach.core.models.Author) obj, cache);
        } else if (clazz.equals(teach.core.models.Comment.class)) {
            teach_core_models_CommentRealmProxy.insertOrUpdate(realm, (teach.core.models.Comment) obj, cache);
        } else if (clazz.equals(teach.core.models.FiltersTmpModel.class)) {
            teach_core_models_FiltersTmpModelRealmProxy.insertOrUpdate(realm, (teach.core.models.FiltersTmpModel) obj, cache);
        } else if (clazz.equals(teach.core.models.OfflineModel.class)) {
            teach_core_models_OfflineModelRealmProxy.insertOrUpdate(realm, (teach.core.models.OfflineModel) obj, cache);
        } else if (clazz.equals(teach.core.models.OfflineProgramModel.class)) {
            teach_core_models_OfflineProgramModelRealmProxy.insertOrUpdate(realm, (teach.core.models.OfflineProgramModel) obj, cache);
        } else if (clazz.equals(teach.core.models.Attempt.class)) {
            teach_core_models_AttemptRealmProxy.insertOrUpdate(realm, (teach.core.models.Attempt) obj, cache);
        } else if (clazz.equals(teach.core.models.CourseAuthor.class)) {
            teach_core_models_CourseAuthorRealmProxy.insertOrUpdate(realm, (teach.core.models.CourseAuthor) obj, cache);
        } else if (clazz.equals(teach.core.models.Source.class)) {
            teach_core_models_SourceRealmProxy.insertOrUpdate(realm, (teach.core.models.Source) obj, cache);
        } else if (clazz.equals(teach.core.models.MaterailWatched.class)) {
            teach_core_models_MaterailWatchedRealmProxy.insertOrUpdate(realm, (teach.core.models.MaterailWatched) obj, cache);
        } else if (clazz.equals(teach.core.models.SurveyLables.class)) {
            teach_core_models_SurveyLablesRealmProxy.insertOrUpdate(realm, (teach.core.models.SurveyLables) obj, cache);
        } else if (clazz.equals(teach.core.models.Competence.class)) {
            teach_core_models_CompetenceRealmProxy.insertOrUpdate(realm, (teach.core.models.Competence) obj, cache);
        } else if (clazz.equals(teach.core.models.NewsModel.class)) {
            teach_core_models_NewsModelRealmProxy.insertOrUpdate(realm, (teach.core.models.NewsModel) obj, cache);
        } else if (clazz.equals(teach.core.models.Filter.class)) {
            teach_core_models_FilterRealmProxy.insertOrUpdate(realm, (teach.core.models.Filter) obj, cache);
        } else if (clazz.equals(teach.core.models.Survey.class)) {
            teach_core_models_SurveyRealmProxy.insertOrUpdate(realm, (teach.core.models.Survey) obj, cache);
        } else if (clazz.equals(teach.core.utils.RealmString.class)) {
            teach_core_utils_RealmStringRealmProxy.insertOrUpdate(realm, (teach.core.utils.RealmString) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate with the same two-step shape as the collection insert. The
     * first element's class picks the proxy. The first element goes to the single-object
     * insertOrUpdate, and the rest go to that proxy's iterator overload with the same cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        // The cache's capacity hint is the collection size. For an empty collection it is 0, and
        // the map is never passed to a proxy.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            // The first object is inserted on its own; the rest are handed to the proxy's bulk insert.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original model which are the same class.
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            // The first element's single-object insertOrUpdate runs with the cache that the
            // iterator call below will reuse.
            if (clazz.equals(teach.core.api.tmpmodels.Comments.class)) {
                teach_core_api_tmpmodels_CommentsRealmProxy.insertOrUpdate(realm, (teach.core.api.tmpmodels.Comments) object, cache);
            } else if (clazz.equals(teach.core.models.SocialConnection.class)) {
                teach_core_models_SocialConnectionRealmProxy.insertOrUpdate(realm, (teach.core.models.SocialConnection) object, cache);
            } else if (clazz.equals(teach.core.models.NotifMeta.class)) {
                teach_core_models_NotifMetaRealmProxy.insertOrUpdate(realm, (teach.core.models.NotifMeta) object, cache);
            } else if (clazz.equals(teach.core.models.ResultObject.class)) {
                teach_core_models_ResultObjectRealmProxy.insertOrUpdate(realm, (teach.core.models.ResultObject) object, cache);
            } else if (clazz.equals(teach.core.models.Answer.class)) {
                teach_core_models_AnswerRealmProxy.insertOrUpdate(realm, (teach.core.models.Answer) object, cache);
            } else if (clazz.equals(teach.core.models.AccountModel.class)) {
                teach_core_models_AccountModelRealmProxy.insertOrUpdate(realm, (teach.core.models.AccountModel) object, cache);
            } else if (clazz.equals(teach.core.models.Section.class)) {
                teach_core_models_SectionRealmProxy.insertOrUpdate(realm, (teach.core.models.Section) object, cache);
            } else if (clazz.equals(teach.core.models.MaterialSource.class)) {
                teach_core_models_MaterialSourceRealmProxy.insertOrUpdate(realm, (teach.core.models.MaterialSource) object, cache);
            } else if (clazz.equals(teach.core.models.Block.class)) {
                teach_core_models_BlockRealmProxy.insertOrUpdate(realm, (teach.core.models.Block) object, cache);
            } else if (clazz.equals(teach.core.models.AnswerData.class)) {
                teach_core_models_AnswerDataRealmProxy.insertOrUpdate(realm, (teach.core.models.AnswerData) object, cache);
            } else if (clazz.equals(teach.core.models.StartTest.class)) {
                teach_core_models_StartTestRealmProxy.insertOrUpdate(realm, (teach.core.models.StartTest) object, cache);
            } else if (clazz.equals(teach.core.models.CourseModel.class)) {
                teach_core_models_CourseModelRealmProxy.insertOrUpdate(realm, (teach.core.models.CourseModel) object, cache);
            } else if (clazz.equals(teach.core.models.Material.class)) {
                teach_core_models_MaterialRealmProxy.insertOrUpdate(realm, (teach.core.models.Material) object, cache);
            } else if (clazz.equals(teach.core.models.CompScore.class)) {
                teach_core_models_CompScoreRealmProxy.insertOrUpdate(realm, (teach.core.models.CompScore) object, cache);
            } else if (clazz.equals(teach.core.models.Filters.class)) {
                teach_core_models_FiltersRealmProxy.insertOrUpdate(realm, (teach.core.models.Filters) object, cache);
            } else if (clazz.equals(teach.core.models.Features.class)) {
                teach_core_models_FeaturesRealmProxy.insertOrUpdate(realm, (teach.core.models.Features) object, cache);
            } else if (clazz.equals(teach.core.models.AttachmentTest.class)) {
                teach_core_models_AttachmentTestRealmProxy.insertOrUpdate(realm, (teach.core.models.AttachmentTest) object, cache);
            } else if (clazz.equals(teach.core.models.CourseProgress.class)) {
                teach_core_models_CourseProgressRealmProxy.insertOrUpdate(realm, (teach.core.models.CourseProgress) object, cache);
            } else if (clazz.equals(teach.core.models.Task.class)) {
                teach_core_models_TaskRealmProxy.insertOrUpdate(realm, (teach.core.models.Task) object, cache);
            } else if (clazz.equals(teach.core.models.SurveyVariants.class)) {
                teach_core_models_SurveyVariantsRealmProxy.insertOrUpdate(realm, (teach.core.models.SurveyVariants) object, cache);
            } else if (clazz.equals(teach.core.models.AnswerDataCorrect.class)) {
                teach_core_models_AnswerDataCorrectRealmProxy.insertOrUpdate(realm, (teach.core.models.AnswerDataCorrect) object, cache);
            } else if (clazz.equals(teach.core.models.User.class)) {
                teach_core_models_UserRealmProxy.insertOrUpdate(realm, (teach.core.models.User) object, cache);
            } else if (clazz.equals(teach.core.models.SurveyFields.class)) {
                teach_core_models_SurveyFieldsRealmProxy.insertOrUpdate(realm, (teach.core.models.SurveyFields) object, cache);
            } else if (clazz.equals(teach.core.models.TestQuestion.class)) {
                teach_core_models_TestQuestionRealmProxy.insertOrUpdate(realm, (teach.core.models.TestQuestion) object, cache);
            } else if (clazz.equals(teach.core.models.ResultAnswer.class)) {
                teach_core_models_ResultAnswerRealmProxy.insertOrUpdate(realm, (teach.core.models.ResultAnswer) object, cache);
            } else if (clazz.equals(teach.core.models.Attachment.class)) {
                teach_core_models_AttachmentRealmProxy.insertOrUpdate(realm, (teach.core.models.Attachment) object, cache);
            } else if (clazz.equals(teach.core.models.Link.class)) {
                teach_core_models_LinkRealmProxy.insertOrUpdate(realm, (teach.core.models.Link) object, cache);
            } else if (clazz.equals(teach.core.models.MaterialProgress.class)) {
                teach_core_models_MaterialProgressRealmProxy.insertOrUpdate(realm, (teach.core.models.MaterialProgress) object, cache);
            } else if (clazz.equals(teach.core.models.TestResult.class)) {
                teach_core_models_TestResultRealmProxy.insertOrUpdate(realm, (teach.core.models.TestResult) object, cache);
            } else if (clazz.equals(teach.core.models.Setting.class)) {
                teach_core_models_SettingRealmProxy.insertOrUpdate(realm, (teach.core.models.Setting) object, cache);
            } else if (clazz.equals(teach.core.models.ResultQuestion.class)) {
                teach_core_models_ResultQuestionRealmProxy.insertOrUpdate(realm, (teach.core.models.ResultQuestion) object, cache);
            } else if (clazz.equals(teach.core.models.Program.class)) {
                teach_core_models_ProgramRealmProxy.insertOrUpdate(realm, (teach.core.models.Program) object, cache);
            } else if (clazz.equals(teach.core.models.Test.class)) {
                teach_core_models_TestRealmProxy.insertOrUpdate(realm, (teach.core.models.Test) object, cache);
            } else if (clazz.equals(teach.core.models.NotifModel.class)) {
                teach_core_models_NotifModelRealmProxy.insertOrUpdate(realm, (teach.core.models.NotifModel) object, cache);
            } else if (clazz.equals(teach.core.models.InCourseModel.class)) {
                teach_core_models_InCourseModelRealmProxy.insertOrUpdate(realm, (teach.core.models.InCourseModel) object, cache);
            } else if (clazz.equals(teach.core.models.QuestionData.class)) {
                teach_core_models_QuestionDataRealmProxy.insertOrUpdate(realm, (teach.core.models.QuestionData) object, cache);
            } else if (clazz.equals(teach.core.models.Author.class)) {
                teach_core_models_AuthorRealmProxy.insertOrUpdate(realm, (teach.core.models.Author) object, cache);
            } else if (clazz.equals(teach.core.models.Comment.class)) {
                teach_core_models_CommentRealmProxy.insertOrUpdate(realm, (teach.core.models.Comment) object, cache);
            } else if (clazz.equals(teach.core.models.FiltersTmpModel.class)) {
                teach_core_models_FiltersTmpModelRealmProxy.insertOrUpdate(realm, (teach.core.models.FiltersTmpModel) object, cache);
            } else if (clazz.equals(teach.core.models.OfflineModel.class)) {
                teach_core_models_OfflineModelRealmProxy.insertOrUpdate(realm, (teach.core.models.OfflineModel) object, cache);
            } else if (clazz.equals(teach.core.models.OfflineProgramModel.class)) {
                teach_core_models_OfflineProgramModelRealmProxy.insertOrUpdate(realm, (teach.core.models.OfflineProgramModel) object, cache);
            } else if (clazz.equals(teach.core.models.Attempt.class)) {
                teach_core_models_AttemptRealmProxy.insertOrUpdate(realm, (teach.core.models.Attempt) object, cache);
            } else if (clazz.equals(teach.core.models.CourseAuthor.class)) {
                teach_core_models_CourseAuthorRealmProxy.insertOrUpdate(realm, (teach.core.models.CourseAuthor) object, cache);
            } else if (clazz.equals(teach.core.models.Source.class)) {
                teach_core_models_SourceRealmProxy.insertOrUpdate(realm, (teach.core.models.Source) object, cache);
            } else if (clazz.equals(teach.core.models.MaterailWatched.class)) {
                teach_core_models_MaterailWatchedRealmProxy.insertOrUpdate(realm, (teach.core.models.MaterailWatched) object, cache);
            } else if (clazz.equals(teach.core.models.SurveyLables.class)) {
                teach_core_models_SurveyLablesRealmProxy.insertOrUpdate(realm, (teach.core.models.SurveyLables) object, cache);
            } else if (clazz.equals(teach.core.models.Competence.class)) {
                teach_core_models_CompetenceRealmProxy.insertOrUpdate(realm, (teach.core.models.Competence) object, cache);
            } else if (clazz.equals(teach.core.models.NewsModel.class)) {
                teach_core_models_NewsModelRealmProxy.insertOrUpdate(realm, (teach.core.models.NewsModel) object, cache);
            } else if (clazz.equals(teach.core.models.Filter.class)) {
                teach_core_models_FilterRealmProxy.insertOrUpdate(realm, (teach.core.models.Filter) object, cache);
            } else if (clazz.equals(teach.core.models.Survey.class)) {
                teach_core_models_SurveyRealmProxy.insertOrUpdate(realm, (teach.core.models.Survey) object, cache);
            } else if (clazz.equals(teach.core.utils.RealmString.class)) {
                teach_core_utils_RealmStringRealmProxy.insertOrUpdate(realm, (teach.core.utils.RealmString) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a one-element collection. Otherwise every remaining element follows the
            // proxy chosen by the first element's class.
            if(iterator.hasNext()) {
                // insert the rest of the objects.
                if (clazz.equals(teach.core.api.tmpmodels.Comments.class)) {
                    // The Comments proxy's iterator overload of insertOrUpdate continues from the
                    // element after the first, because the shared iterator has already moved past
                    // it.
                    teach_core_api_tmpmodels_CommentsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.SocialConnection.class)) {
                    teach_core_models_SocialConnectionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.NotifMeta.class)) {
                    teach_core_models_NotifMetaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.ResultObject.class)) {
                    teach_core_models_ResultObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Answer.class)) {
                    teach_core_models_AnswerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.AccountModel.class)) {
                    teach_core_models_AccountModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Section.class)) {
                    teach_core_models_SectionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.MaterialSource.class)) {
                    teach_core_models_MaterialSourceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Block.class)) {
                    teach_core_models_BlockRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.AnswerData.class)) {
                    teach_core_models_AnswerDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.StartTest.class)) {
                    teach_core_models_StartTestRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.CourseModel.class)) {
                    teach_core_models_CourseModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Material.class)) {
                    teach_core_models_MaterialRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.CompScore.class)) {
                    teach_core_models_CompScoreRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Filters.class)) {
                    teach_core_models_FiltersRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Features.class)) {
                    teach_core_models_FeaturesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.AttachmentTest.class)) {
                    teach_core_models_AttachmentTestRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.CourseProgress.class)) {
                    teach_core_models_CourseProgressRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Task.class)) {
                    teach_core_models_TaskRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.SurveyVariants.class)) {
                    teach_core_models_SurveyVariantsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.AnswerDataCorrect.class)) {
                    teach_core_models_AnswerDataCorrectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.User.class)) {
                    teach_core_models_UserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.SurveyFields.class)) {
                    teach_core_models_SurveyFieldsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.TestQuestion.class)) {
                    teach_core_models_TestQuestionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.ResultAnswer.class)) {
                    teach_core_models_ResultAnswerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Attachment.class)) {
                    teach_core_models_AttachmentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Link.class)) {
                    teach_core_models_LinkRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.MaterialProgress.class)) {
                    teach_core_models_MaterialProgressRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.TestResult.class)) {
                    teach_core_models_TestResultRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Setting.class)) {
                    teach_core_models_SettingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.ResultQuestion.class)) {
                    teach_core_models_ResultQuestionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Program.class)) {
                    teach_core_models_ProgramRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Test.class)) {
                    teach_core_models_TestRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.NotifModel.class)) {
                    teach_core_models_NotifModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.InCourseModel.class)) {
                    teach_core_models_InCourseModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.QuestionData.class)) {
                    teach_core_models_QuestionDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Author.class)) {
                    teach_core_models_AuthorRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Comment.class)) {
                    teach_core_models_CommentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.FiltersTmpModel.class)) {
                    teach_core_models_FiltersTmpModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.OfflineModel.class)) {
                    teach_core_models_OfflineModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.OfflineProgramModel.class)) {
                    teach_core_models_OfflineProgramModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Attempt.class)) {
                    teach_core_models_AttemptRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.CourseAuthor.class)) {
                    teach_core_models_CourseAuthorRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Source.class)) {
                    teach_core_models_SourceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.MaterailWatched.class)) {
                    teach_core_models_MaterailWatchedRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.SurveyLables.class)) {
                    teach_core_models_SurveyLablesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Competence.class)) {
                    teach_core_models_CompetenceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.NewsModel.class)) {
                    teach_core_models_NewsModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Filter.class)) {
                    teach_core_models_FilterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.models.Survey.class)) {
                    teach_core_models_SurveyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(teach.core.utils.RealmString.class)) {
                    teach_core_utils_RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds an object of the requested class from an org.json JSONObject by calling the proxy's
     * static createOrUpdateUsingJsonObject, passing realm, json and the update flag through.
     * Nothing here catches JSONException, so an exception from the proxy reaches the caller
     * unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The class comes from the caller rather than from an object, so the inherited check is
        // applied to it as in createColumnInfo.
        checkClass(clazz);

        if (clazz.equals(teach.core.api.tmpmodels.Comments.class)) {
            // clazz.cast narrows the proxy's result to E. A non-null result must be a Comments or
            // a subclass of it, or the cast throws ClassCastException.
            return clazz.cast(teach_core_api_tmpmodels_CommentsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.SocialConnection.class)) {
            return clazz.cast(teach_core_models_SocialConnectionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.NotifMeta.class)) {
            return clazz.cast(teach_core_models_NotifMetaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.ResultObject.class)) {
            return clazz.cast(teach_core_models_ResultObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.Answer.class)) {
            return clazz.cast(teach_core_models_AnswerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.AccountModel.class)) {
            return clazz.cast(teach_core_models_AccountModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.Section.class)) {
            return clazz.cast(teach_core_models_SectionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.MaterialSource.class)) {
            return clazz.cast(teach_core_models_MaterialSourceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.Block.class)) {
            return clazz.cast(teach_core_models_BlockRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.AnswerData.class)) {
            return clazz.cast(teach_core_models_AnswerDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.StartTest.class)) {
            return clazz.cast(teach_core_models_StartTestRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.CourseModel.class)) {
            return clazz.cast(teach_core_models_CourseModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.Material.class)) {
            return clazz.cast(teach_core_models_MaterialRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.CompScore.class)) {
            return clazz.cast(teach_core_models_CompScoreRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.Filters.class)) {
            return clazz.cast(teach_core_models_FiltersRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.Features.class)) {
            return clazz.cast(teach_core_models_FeaturesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.AttachmentTest.class)) {
            return clazz.cast(teach_core_models_AttachmentTestRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.CourseProgress.class)) {
            return clazz.cast(teach_core_models_CourseProgressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.Task.class)) {
            return clazz.cast(teach_core_models_TaskRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.SurveyVariants.class)) {
            return clazz.cast(teach_core_models_SurveyVariantsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.AnswerDataCorrect.class)) {
            return clazz.cast(teach_core_models_AnswerDataCorrectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.User.class)) {
            // The User branch forwards json untouched. How its fields become column values is
            // decided inside the proxy, not here.
            return clazz.cast(teach_core_models_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.SurveyFields.class)) {
            return clazz.cast(teach_core_models_SurveyFieldsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.TestQuestion.class)) {
            return clazz.cast(teach_core_models_TestQuestionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.ResultAnswer.class)) {
            return clazz.cast(teach_core_models_ResultAnswerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.Attachment.class)) {
            return clazz.cast(teach_core_models_AttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.Link.class)) {
            return clazz.cast(teach_core_models_LinkRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.MaterialProgress.class)) {
            return clazz.cast(teach_core_models_MaterialProgressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.TestResult.class)) {
            return clazz.cast(teach_core_models_TestResultRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.Setting.class)) {
            return clazz.cast(teach_core_models_SettingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.ResultQuestion.class)) {
            return clazz.cast(teach_core_models_ResultQuestionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.Program.class)) {
            return clazz.cast(teach_core_models_ProgramRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.Test.class)) {
            return clazz.cast(teach_core_models_TestRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.NotifModel.class)) {
            return clazz.cast(teach_core_models_NotifModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.InCourseModel.class)) {
            return clazz.cast(teach_core_models_InCourseModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.QuestionData.class)) {
            return clazz.cast(teach_core_models_QuestionDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.Author.class)) {
            return clazz.cast(teach_core_models_AuthorRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.Comment.class)) {
            return clazz.cast(teach_core_models_CommentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.FiltersTmpModel.class)) {
            return clazz.cast(teach_core_models_FiltersTmpModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.OfflineModel.class)) {
            return clazz.cast(teach_core_models_OfflineModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.OfflineProgramModel.class)) {
            return clazz.cast(teach_core_models_OfflineProgramModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.Attempt.class)) {
            return clazz.cast(teach_core_models_AttemptRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.CourseAuthor.class)) {
            return clazz.cast(teach_core_models_CourseAuthorRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.Source.class)) {
            return clazz.cast(teach_core_models_SourceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.MaterailWatched.class)) {
            return clazz.cast(teach_core_models_MaterailWatchedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.SurveyLables.class)) {
            return clazz.cast(teach_core_models_SurveyLablesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.Competence.class)) {
            return clazz.cast(teach_core_models_CompetenceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.NewsModel.class)) {
            return clazz.cast(teach_core_models_NewsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.Filter.class)) {
            return clazz.cast(teach_core_models_FilterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.models.Survey.class)) {
            return clazz.cast(teach_core_models_SurveyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(teach.core.utils.RealmString.class)) {
            return clazz.cast(teach_core_utils_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // A requested class outside the 51 reaches this throw before any JSON is read.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reads one object of the requested class from an android.util.JsonReader by calling the
     * proxy's static createUsingJsonStream. Unlike the JSONObject form it carries no update flag.
     * IOException from the reader path reaches the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // The same inherited check runs on the caller's class before any branch is tried.
        checkClass(clazz);

        if (clazz.equals(teach.core.api.tmpmodels.Comments.class)) {
            // The reader is passed at whatever position the caller left it, and the result is
            // narrowed to E with clazz.cast.
            return clazz.cast(teach_core_api_tmpmodels_CommentsRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.SocialConnection.class)) {
            return clazz.cast(teach_core_models_SocialConnectionRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.NotifMeta.class)) {
            return clazz.cast(teach_core_models_NotifMetaRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.ResultObject.class)) {
            return clazz.cast(teach_core_models_ResultObjectRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.Answer.class)) {
            return clazz.cast(teach_core_models_AnswerRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.AccountModel.class)) {
            return clazz.cast(teach_core_models_AccountModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.Section.class)) {
            return clazz.cast(teach_core_models_SectionRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.MaterialSource.class)) {
            return clazz.cast(teach_core_models_MaterialSourceRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.Block.class)) {
            return clazz.cast(teach_core_models_BlockRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.AnswerData.class)) {
            return clazz.cast(teach_core_models_AnswerDataRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.StartTest.class)) {
            return clazz.cast(teach_core_models_StartTestRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.CourseModel.class)) {
            return clazz.cast(teach_core_models_CourseModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.Material.class)) {
            return clazz.cast(teach_core_models_MaterialRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.CompScore.class)) {
            return clazz.cast(teach_core_models_CompScoreRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.Filters.class)) {
            return clazz.cast(teach_core_models_FiltersRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.Features.class)) {
            return clazz.cast(teach_core_models_FeaturesRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.AttachmentTest.class)) {
            return clazz.cast(teach_core_models_AttachmentTestRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.CourseProgress.class)) {
            return clazz.cast(teach_core_models_CourseProgressRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.Task.class)) {
            return clazz.cast(teach_core_models_TaskRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.SurveyVariants.class)) {
            return clazz.cast(teach_core_models_SurveyVariantsRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.AnswerDataCorrect.class)) {
            return clazz.cast(teach_core_models_AnswerDataCorrectRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.User.class)) {
            return clazz.cast(teach_core_models_UserRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.SurveyFields.class)) {
            return clazz.cast(teach_core_models_SurveyFieldsRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.TestQuestion.class)) {
            return clazz.cast(teach_core_models_TestQuestionRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.ResultAnswer.class)) {
            return clazz.cast(teach_core_models_ResultAnswerRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.Attachment.class)) {
            return clazz.cast(teach_core_models_AttachmentRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.Link.class)) {
            return clazz.cast(teach_core_models_LinkRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.MaterialProgress.class)) {
            return clazz.cast(teach_core_models_MaterialProgressRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.TestResult.class)) {
            return clazz.cast(teach_core_models_TestResultRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.Setting.class)) {
            return clazz.cast(teach_core_models_SettingRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.ResultQuestion.class)) {
            return clazz.cast(teach_core_models_ResultQuestionRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.Program.class)) {
            return clazz.cast(teach_core_models_ProgramRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.Test.class)) {
            return clazz.cast(teach_core_models_TestRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.NotifModel.class)) {
            return clazz.cast(teach_core_models_NotifModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.InCourseModel.class)) {
            return clazz.cast(teach_core_models_InCourseModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.QuestionData.class)) {
            return clazz.cast(teach_core_models_QuestionDataRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.Author.class)) {
            return clazz.cast(teach_core_models_AuthorRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.Comment.class)) {
            return clazz.cast(teach_core_models_CommentRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.FiltersTmpModel.class)) {
            return clazz.cast(teach_core_models_FiltersTmpModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.OfflineModel.class)) {
            return clazz.cast(teach_core_models_OfflineModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.OfflineProgramModel.class)) {
            return clazz.cast(teach_core_models_OfflineProgramModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.Attempt.class)) {
            return clazz.cast(teach_core_models_AttemptRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.CourseAuthor.class)) {
            return clazz.cast(teach_core_models_CourseAuthorRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.Source.class)) {
            return clazz.cast(teach_core_models_SourceRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.MaterailWatched.class)) {
            return clazz.cast(teach_core_models_MaterailWatchedRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.SurveyLables.class)) {
            return clazz.cast(teach_core_models_SurveyLablesRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.Competence.class)) {
            return clazz.cast(teach_core_models_CompetenceRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.NewsModel.class)) {
            return clazz.cast(teach_core_models_NewsModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.Filter.class)) {
            return clazz.cast(teach_core_models_FilterRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.models.Survey.class)) {
            return clazz.cast(teach_core_models_SurveyRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(teach.core.utils.RealmString.class)) {
            return clazz.cast(teach_core_utils_RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Makes a detached copy of a realm object by calling the proxy's static createDetachedCopy.
     * The starting depth is fixed at 0, and maxDepth and cache are passed through unchanged.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // There is no instanceof test here, unlike copyOrUpdate: the superclass is taken
        // unconditionally, so realmObject is expected to be a proxy instance. A
        // teach_core_models_UserRealmProxy instance gives User, and the User branch runs. A plain
        // User instance gives whatever User extends, which matches a branch only if that class is
        // one of the 51.
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(teach.core.api.tmpmodels.Comments.class)) {
            // The literal 0 is the starting depth handed to the proxy alongside maxDepth. This
            // mediator always starts the top-level object at depth 0.
            return clazz.cast(teach_core_api_tmpmodels_CommentsRealmProxy.createDetachedCopy((teach.core.api.tmpmodels.Comments) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.SocialConnection.class)) {
            return clazz.cast(teach_core_models_SocialConnectionRealmProxy.createDetachedCopy((teach.core.models.SocialConnection) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.NotifMeta.class)) {
            return clazz.cast(teach_core_models_NotifMetaRealmProxy.createDetachedCopy((teach.core.models.NotifMeta) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.ResultObject.class)) {
            return clazz.cast(teach_core_models_ResultObjectRealmProxy.createDetachedCopy((teach.core.models.ResultObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.Answer.class)) {
            return clazz.cast(teach_core_models_AnswerRealmProxy.createDetachedCopy((teach.core.models.Answer) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.AccountModel.class)) {
            return clazz.cast(teach_core_models_AccountModelRealmProxy.createDetachedCopy((teach.core.models.AccountModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.Section.class)) {
            return clazz.cast(teach_core_models_SectionRealmProxy.createDetachedCopy((teach.core.models.Section) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.MaterialSource.class)) {
            return clazz.cast(teach_core_models_MaterialSourceRealmProxy.createDetachedCopy((teach.core.models.MaterialSource) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.Block.class)) {
            return clazz.cast(teach_core_models_BlockRealmProxy.createDetachedCopy((teach.core.models.Block) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.AnswerData.class)) {
            return clazz.cast(teach_core_models_AnswerDataRealmProxy.createDetachedCopy((teach.core.models.AnswerData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.StartTest.class)) {
            return clazz.cast(teach_core_models_StartTestRealmProxy.createDetachedCopy((teach.core.models.StartTest) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.CourseModel.class)) {
            return clazz.cast(teach_core_models_CourseModelRealmProxy.createDetachedCopy((teach.core.models.CourseModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.Material.class)) {
            return clazz.cast(teach_core_models_MaterialRealmProxy.createDetachedCopy((teach.core.models.Material) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.CompScore.class)) {
            return clazz.cast(teach_core_models_CompScoreRealmProxy.createDetachedCopy((teach.core.models.CompScore) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.Filters.class)) {
            return clazz.cast(teach_core_models_FiltersRealmProxy.createDetachedCopy((teach.core.models.Filters) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.Features.class)) {
            return clazz.cast(teach_core_models_FeaturesRealmProxy.createDetachedCopy((teach.core.models.Features) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.AttachmentTest.class)) {
            return clazz.cast(teach_core_models_AttachmentTestRealmProxy.createDetachedCopy((teach.core.models.AttachmentTest) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.CourseProgress.class)) {
            return clazz.cast(teach_core_models_CourseProgressRealmProxy.createDetachedCopy((teach.core.models.CourseProgress) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.Task.class)) {
            return clazz.cast(teach_core_models_TaskRealmProxy.createDetachedCopy((teach.core.models.Task) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.SurveyVariants.class)) {
            return clazz.cast(teach_core_models_SurveyVariantsRealmProxy.createDetachedCopy((teach.core.models.SurveyVariants) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.AnswerDataCorrect.class)) {
            return clazz.cast(teach_core_models_AnswerDataCorrectRealmProxy.createDetachedCopy((teach.core.models.AnswerDataCorrect) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.User.class)) {
            // The User branch casts realmObject back to User. This holds for the proxy because it
            // extends User.
            return clazz.cast(teach_core_models_UserRealmProxy.createDetachedCopy((teach.core.models.User) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.SurveyFields.class)) {
            return clazz.cast(teach_core_models_SurveyFieldsRealmProxy.createDetachedCopy((teach.core.models.SurveyFields) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.TestQuestion.class)) {
            return clazz.cast(teach_core_models_TestQuestionRealmProxy.createDetachedCopy((teach.core.models.TestQuestion) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.ResultAnswer.class)) {
            return clazz.cast(teach_core_models_ResultAnswerRealmProxy.createDetachedCopy((teach.core.models.ResultAnswer) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.Attachment.class)) {
            return clazz.cast(teach_core_models_AttachmentRealmProxy.createDetachedCopy((teach.core.models.Attachment) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.Link.class)) {
            return clazz.cast(teach_core_models_LinkRealmProxy.createDetachedCopy((teach.core.models.Link) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.MaterialProgress.class)) {
            return clazz.cast(teach_core_models_MaterialProgressRealmProxy.createDetachedCopy((teach.core.models.MaterialProgress) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.TestResult.class)) {
            return clazz.cast(teach_core_models_TestResultRealmProxy.createDetachedCopy((teach.core.models.TestResult) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.Setting.class)) {
            return clazz.cast(teach_core_models_SettingRealmProxy.createDetachedCopy((teach.core.models.Setting) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.ResultQuestion.class)) {
            return clazz.cast(teach_core_models_ResultQuestionRealmProxy.createDetachedCopy((teach.core.models.ResultQuestion) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.Program.class)) {
            return clazz.cast(teach_core_models_ProgramRealmProxy.createDetachedCopy((teach.core.models.Program) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.Test.class)) {
            return clazz.cast(teach_core_models_TestRealmProxy.createDetachedCopy((teach.core.models.Test) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.NotifModel.class)) {
            return clazz.cast(teach_core_models_NotifModelRealmProxy.createDetachedCopy((teach.core.models.NotifModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.InCourseModel.class)) {
            return clazz.cast(teach_core_models_InCourseModelRealmProxy.createDetachedCopy((teach.core.models.InCourseModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.QuestionData.class)) {
            return clazz.cast(teach_core_models_QuestionDataRealmProxy.createDetachedCopy((teach.core.models.QuestionData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.Author.class)) {
            return clazz.cast(teach_core_models_AuthorRealmProxy.createDetachedCopy((teach.core.models.Author) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.Comment.class)) {
            return clazz.cast(teach_core_models_CommentRealmProxy.createDetachedCopy((teach.core.models.Comment) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.FiltersTmpModel.class)) {
            return clazz.cast(teach_core_models_FiltersTmpModelRealmProxy.createDetachedCopy((teach.core.models.FiltersTmpModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.OfflineModel.class)) {
            return clazz.cast(teach_core_models_OfflineModelRealmProxy.createDetachedCopy((teach.core.models.OfflineModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.OfflineProgramModel.class)) {
            return clazz.cast(teach_core_models_OfflineProgramModelRealmProxy.createDetachedCopy((teach.core.models.OfflineProgramModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.Attempt.class)) {
            return clazz.cast(teach_core_models_AttemptRealmProxy.createDetachedCopy((teach.core.models.Attempt) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.CourseAuthor.class)) {
            return clazz.cast(teach_core_models_CourseAuthorRealmProxy.createDetachedCopy((teach.core.models.CourseAuthor) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.Source.class)) {
            return clazz.cast(teach_core_models_SourceRealmProxy.createDetachedCopy((teach.core.models.Source) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.MaterailWatched.class)) {
            return clazz.cast(teach_core_models_MaterailWatchedRealmProxy.createDetachedCopy((teach.core.models.MaterailWatched) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.SurveyLables.class)) {
            return clazz.cast(teach_core_models_SurveyLablesRealmProxy.createDetachedCopy((teach.core.models.SurveyLables) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.Competence.class)) {
            return clazz.cast(teach_core_models_CompetenceRealmProxy.createDetachedCopy((teach.core.models.Competence) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.NewsModel.class)) {
            return clazz.cast(teach_core_models_NewsModelRealmProxy.createDetachedCopy((teach.core.models.NewsModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.Filter.class)) {
            return clazz.cast(teach_core_models_FilterRealmProxy.createDetachedCopy((teach.core.models.Filter) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.models.Survey.class)) {
            return clazz.cast(teach_core_models_SurveyRealmProxy.createDetachedCopy((teach.core.models.Survey) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(teach.core.utils.RealmString.class)) {
            // RealmString, the last branch, is reached only after 50 failed equality tests, the
            // longest path through this chain.
            return clazz.cast(teach_core_utils_RealmStringRealmProxy.createDetachedCopy((teach.core.utils.RealmString) realmObject, 0, maxDepth, cache));
        }
        // Reached when the superclass of realmObject is none of the 51 classes, for example when a
        // non-proxy instance was passed.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns a constant true to the base class's query. Nothing in this mediator reads the value,
     * and no dispatch branch depends on it.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
