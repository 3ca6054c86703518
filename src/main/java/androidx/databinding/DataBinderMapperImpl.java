package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ru.calnelor.myhomeland.DataBinderMapperImpl());
  }
}
