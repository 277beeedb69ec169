package com.belroTro.eBooks.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** The content server's listing of one folder (a URL ending in "/"). */
public interface MyAPIService {
    @GET
    Call<JSONExternalArray> getCategoriesModel(@Url String url);
}
