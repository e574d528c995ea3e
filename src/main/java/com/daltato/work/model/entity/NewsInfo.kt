package com.daltato.work.model.entity

//"author"="","content":"",content是html格式串,"cover_img":"",封面,"id":"",新闻id,"new_type":[""],新闻分类,"time":"",时间,"title":"",标题,"url":"",新闻url地址
data class NewsInfo(val author: String, val cover_img: String, val id: String,
                    val time: String, val title: String, val url: String,
                    val new_type: List<String>, val content: String,
                    val look_number: String, val desc: String)
