package guide.ui;

/**
 * InjectableFragment casts its generated component to this type to inject GuideQuestionFragment.
 */
public interface GuideFragmentInjector {
  /** Injects dependencies into the given {@link GuideQuestionFragment}. */
  void injectGuideFragment(GuideQuestionFragment question);
}
